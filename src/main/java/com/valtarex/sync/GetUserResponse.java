/*
 * Holds a status and the returned list of users.
 */
package com.valtarex.sync;

import java.util.ArrayList;

public class GetUserResponse
{
	public int status;
	public ArrayList<User> data;
}
