/*
 * Describes one company-structure node by row id, name, parent row id and role flag.
 */
package com.valtarex.sync;

public class HHCompanyStructure
{
	public long companyStructureRowId; 
	public String name; 
	public long companyStructureParentRowId; 
	public boolean isRole;
}
