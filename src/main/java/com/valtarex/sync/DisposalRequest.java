/*
 * Asks for disposal of the listed item row ids under one reason, with a description, notes and a
 * kit flag.
 */
package com.valtarex.sync;

import java.util.List;

public class DisposalRequest {
	public Long DisposalReasonRowId;
	public List<Long> ItemRowIDs;
	public String Description;
	public List<Note> Notes;
	public Boolean IsDisposKit;
}
