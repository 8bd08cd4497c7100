/*
 * Reads and writes rows of the WarrantyType table as NewWarrantyType objects, using the
 * DatabaseHelper given to the constructor. Reads map columns by position, with column 1 as the id
 * and column 2 as the name. Any value that is empty or is the text "null" is skipped, so that
 * field keeps its default. Create appends rows without clearing the table, so replacing its
 * contents needs Delete first.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.NewWarrantyType;

import java.util.ArrayList;
import java.util.List;

public class WarrantyTypeRepository 
{
	DatabaseHelper dao;
	
	public WarrantyTypeRepository(DatabaseHelper db) {
		dao= db;
	}
	
	public List<NewWarrantyType> SelectAll() 
	{
		List<NewWarrantyType> lstdata=new ArrayList<NewWarrantyType>();
		String strQuery="SELECT * from "+"WarrantyType";
		
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db.rawQuery(strQuery, new String[]{});
		
		try
		{
			if (cursor.moveToFirst()) 
			{
				do 
				{
					NewWarrantyType refdata=new NewWarrantyType();
					// Column 0 is not read. Position 1 must hold the id and position 2 the name,
					// so changing the table's column order changes what lands in each field.
					String rowdetvalue=cursor.getString(1);		        		
	        		if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        			refdata.WarrantyTypeId=Long.valueOf(rowdetvalue);
	        		
	        		rowdetvalue=cursor.getString(2);		        		
	        		if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
	        			refdata.WarrantyTypeName=rowdetvalue;
	        		
	        		lstdata.add(refdata);
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}
		catch(Exception e)
		{
			cursor.close();
		}
		
		return lstdata;	
	}
	
	public NewWarrantyType SelectById(long Id) 
	{
		// When no row matches, this empty object is returned rather than null. When several rows
		// match, the last row's values win.
		NewWarrantyType refdata=new NewWarrantyType();
		String strQuery="SELECT * from "+"WarrantyType"+" WHERE "+"WarrantyTypeId"+"=?";
		
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db.rawQuery(strQuery, new String[]{String.valueOf(Id)});
		
		if (cursor.moveToFirst()) 
		{
			do 
			{
				String rowdetvalue=cursor.getString(1);		        		
        		if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
        			refdata.WarrantyTypeId=Long.valueOf(rowdetvalue);
        		
        		rowdetvalue=cursor.getString(2);		        		
        		if(!rowdetvalue.isEmpty() && !rowdetvalue.equals("null"))
        			refdata.WarrantyTypeName=rowdetvalue;
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		
		return refdata;		
	}
	
	public void Create(List<NewWarrantyType> lstData)
	{
		SQLiteDatabase db = dao.getWritableDatabase();
		for (NewWarrantyType objData : lstData)
		{
			ContentValues cv=new ContentValues();
            cv.put("WarrantyTypeId",String.valueOf(objData.WarrantyTypeId));
            // A null name is stored as "", which the readers skip, so it reads back as the field's
            // default rather than as an empty string.
            cv.put("WarrantyTypeName",objData.WarrantyTypeName==null?"":objData.WarrantyTypeName);
            db.insert("WarrantyType", null, cv);
		}
	}
	
	public void Delete()
	{
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("WarrantyType", null, null);
	}
}
