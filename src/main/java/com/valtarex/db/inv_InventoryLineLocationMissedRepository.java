/*
 * Reads and writes the inv_InventoryLineLocationMissed SQLite table through a DatabaseHelper,
 * mapping rows to and from inv_InventoryLineLocationMissed objects. The writers pass most fields
 * through String.valueOf, so a null field is stored as the literal text null. The entity readers
 * treat that text, or an empty string, as absent when they parse numbers and booleans. The entity
 * readers read SELECT * rows by fixed column position, so they depend on the table's column order.
 * Methods that return a Cursor leave it open for the caller to close, while the others close their
 * cursor before returning. The batch insert and batch update each run inside a single transaction.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.inv_InventoryLineLocationMissed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class inv_InventoryLineLocationMissedRepository {

	/**
	 * Supplies every database handle. Each method asks it for a readable or writable database on
	 * each call and keeps no handle of its own.
	 */
	DatabaseHelper dao;

	public inv_InventoryLineLocationMissedRepository(DatabaseHelper dbHelper) {
		this.dao = dbHelper;
	}

	/**
	 * Builds one entity per matching row, in the order SQLite returns them. An exception while
	 * mapping a row is printed and swallowed, and the rows mapped before it are still returned. An
	 * empty list can therefore mean either no match or a failure on the first row.
	 */
	public List<inv_InventoryLineLocationMissed> SelectByInventoryLineLocationId(
			long inventoryLineLocationId) {
		List<inv_InventoryLineLocationMissed> entities = new ArrayList<inv_InventoryLineLocationMissed>();
		SQLiteDatabase db = dao.getReadableDatabase();
		// The id is bound as its decimal text, e.g. 42 becomes "42".
		Cursor cursor = db
				.rawQuery(
						"SELECT * from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=?",
						new String[] { String.valueOf(inventoryLineLocationId) });

		try {
		if (cursor.moveToFirst()) {
			inv_InventoryLineLocationMissed entity;
			do {
				entity = new inv_InventoryLineLocationMissed();

				// Positions map to fields: 1 MissId, 2 EPC, 3 InventoryLineLocationId, 4 Status, 5
				// ItemId, 6 BarCode, 7 LocationEPC, 8 LocationBarCode, 9 CapturedViaEPC, 10
				// CapturedViaBarCode, 11 MovedToLocationId, 12 TypeID, 13 regID, 14 description,
				// 15 itemTypeName, 16 currentStatus, 17 uoM, 18 qty, 19 imagePath. Column 0 is
				// skipped, and a column added or moved in the table shifts every read.
				String MissIdStr = cursor.getString(1);
				// Empty text, or the text null that String.valueOf writes in Create and Update for
				// a null field, leaves MissId unset. Any other non-numeric text makes Long.valueOf
				// throw, which ends the loop through the catch.
				if (!MissIdStr.isEmpty() && !MissIdStr.equals("null"))
					entity.MissId = Long.valueOf(MissIdStr);

				entity.EPC = cursor.getString(2);

				String InventoryLineLocationIdStr = cursor.getString(3);
				if (!InventoryLineLocationIdStr.isEmpty()
						&& !InventoryLineLocationIdStr.equals("null"))
					entity.InventoryLineLocationId = Long
							.valueOf(InventoryLineLocationIdStr);

				String StatusStr = cursor.getString(4);
				// Byte.valueOf accepts only -128 to 127, so stored text such as 200 throws and
				// stops the mapping.
				if (!StatusStr.isEmpty() && !StatusStr.equals("null"))
					entity.Status = Byte.valueOf(StatusStr);

				entity.ItemId = cursor.getString(5);
				entity.BarCode = cursor.getString(6);
				entity.LocationEPC = cursor.getString(7);
				entity.LocationBarCode = cursor.getString(8);

				String CapturedViaEPCStr = cursor.getString(9);
				// Boolean.valueOf yields true only for text equal to true, ignoring case. Any
				// other non-empty value, e.g. 1, becomes false.
				if (!CapturedViaEPCStr.isEmpty()
						&& !CapturedViaEPCStr.equals("null"))
					entity.CapturedViaEPC = Boolean.valueOf(CapturedViaEPCStr);

				String CapturedViaBarCodeStr = cursor.getString(10);
				if (!CapturedViaBarCodeStr.isEmpty()
						&& !CapturedViaBarCodeStr.equals("null"))
					entity.CapturedViaBarCode = Boolean
							.valueOf(CapturedViaBarCodeStr);

				entity.MovedToLocationId = cursor.getString(11);

				String TypeIDStr = cursor.getString(12);
				if (!TypeIDStr.isEmpty() && !TypeIDStr.equals("null"))
					entity.TypeID = Byte.valueOf(TypeIDStr);
				
				String regIdStr = cursor.getString(13);
				// This check also tolerates getString returning null, so a SQL NULL here leaves
				// regID unset. In the parsed columns above, a null would make isEmpty throw and
				// land in the catch.
				if(regIdStr != null && !regIdStr.isEmpty() && !regIdStr.equals("null"))
					entity.regID = Long.valueOf(regIdStr);
				
				entity.description = cursor.getString(14);
				entity.itemTypeName = cursor.getString(15);
				entity.currentStatus = cursor.getString(16);
				entity.uoM = cursor.getString(17);
				entity.qty = cursor.getString(18);
				entity.imagePath = cursor.getString(19);

				// The entity is added only after every column is read, so a row that throws midway
				// is left out of the result.
				entities.add(entity);

			} while (cursor.moveToNext());
		}
		} catch (Exception e) {
			// The failure is only printed, so the caller cannot tell it apart from a shorter
			// result.
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		cursor.close();
		
		return entities;
	}

	/**
	 * Uses the same positional mapping as SelectByInventoryLineLocationId, filtered on TypeID. A
	 * null tagType becomes the text null, which matches rows that Create stored with a null
	 * TypeID.
	 */
	public List<inv_InventoryLineLocationMissed> SelectByTypeID(Byte tagType) {
		List<inv_InventoryLineLocationMissed> entities = new ArrayList<inv_InventoryLineLocationMissed>();
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT * from inv_InventoryLineLocationMissed WHERE TypeID=?",
				new String[] { String.valueOf(tagType) });

		try {
		if (cursor.moveToFirst()) {
			inv_InventoryLineLocationMissed entity;
			do {
				entity = new inv_InventoryLineLocationMissed();

				String MissIdStr = cursor.getString(1);
				if (!MissIdStr.isEmpty() && !MissIdStr.equals("null"))
					entity.MissId = Long.valueOf(MissIdStr);

				entity.EPC = cursor.getString(2);

				String InventoryLineLocationIdStr = cursor.getString(3);
				if (!InventoryLineLocationIdStr.isEmpty()
						&& !InventoryLineLocationIdStr.equals("null"))
					entity.InventoryLineLocationId = Long
							.valueOf(InventoryLineLocationIdStr);

				String StatusStr = cursor.getString(4);
				if (!StatusStr.isEmpty() && !StatusStr.equals("null"))
					entity.Status = Byte.valueOf(StatusStr);

				entity.ItemId = cursor.getString(5);
				entity.BarCode = cursor.getString(6);
				entity.LocationEPC = cursor.getString(7);
				entity.LocationBarCode = cursor.getString(8);

				String CapturedViaEPCStr = cursor.getString(9);
				if (!CapturedViaEPCStr.isEmpty()
						&& !CapturedViaEPCStr.equals("null"))
					entity.CapturedViaEPC = Boolean.valueOf(CapturedViaEPCStr);

				String CapturedViaBarCodeStr = cursor.getString(10);
				if (!CapturedViaBarCodeStr.isEmpty()
						&& !CapturedViaBarCodeStr.equals("null"))
					entity.CapturedViaBarCode = Boolean
							.valueOf(CapturedViaBarCodeStr);

				entity.MovedToLocationId = cursor.getString(11);

				String TypeIDStr = cursor.getString(12);
				if (!TypeIDStr.isEmpty() && !TypeIDStr.equals("null"))
					entity.TypeID = Byte.valueOf(TypeIDStr);
				
				String regIdStr = cursor.getString(13);
				if(regIdStr != null && !regIdStr.isEmpty() && !regIdStr.equals("null"))
					entity.regID = Long.valueOf(regIdStr);
				
				entity.description = cursor.getString(14);
				entity.itemTypeName = cursor.getString(15);
				entity.currentStatus = cursor.getString(16);
				entity.uoM = cursor.getString(17);
				entity.qty = cursor.getString(18);
				entity.imagePath = cursor.getString(19);
				
				entities.add(entity);

			} while (cursor.moveToNext());
		}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		cursor.close();
		
		return entities;
	}

	/**
	 * Returns only the first matching row. It returns null when nothing matches. If parsing throws
	 * after the entity is created, the partly filled entity is returned.
	 */
	public inv_InventoryLineLocationMissed SelectByMissId(String MissId) {
		inv_InventoryLineLocationMissed entity = null;
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT * from inv_InventoryLineLocationMissed WHERE MissId=?",
						new String[] { MissId });

		try {
		if (cursor.moveToFirst()) {
			entity = new inv_InventoryLineLocationMissed();

			String MissIdStr = cursor.getString(1);
			if (!MissIdStr.isEmpty() && !MissIdStr.equals("null"))
				entity.MissId = Long.valueOf(MissIdStr);

			entity.EPC = cursor.getString(2);

			String InventoryLineLocationIdStr = cursor.getString(3);
			if (!InventoryLineLocationIdStr.isEmpty()
					&& !InventoryLineLocationIdStr.equals("null"))
				entity.InventoryLineLocationId = Long
						.valueOf(InventoryLineLocationIdStr);

			String StatusStr = cursor.getString(4);
			if (!StatusStr.isEmpty() && !StatusStr.equals("null"))
				entity.Status = Byte.valueOf(StatusStr);

			entity.ItemId = cursor.getString(5);
			entity.BarCode = cursor.getString(6);
			entity.LocationEPC = cursor.getString(7);
			entity.LocationBarCode = cursor.getString(8);

			String CapturedViaEPCStr = cursor.getString(9);
			if (!CapturedViaEPCStr.isEmpty()
					&& !CapturedViaEPCStr.equals("null"))
				entity.CapturedViaEPC = Boolean.valueOf(CapturedViaEPCStr);

			String CapturedViaBarCodeStr = cursor.getString(10);
			if (!CapturedViaBarCodeStr.isEmpty()
					&& !CapturedViaBarCodeStr.equals("null"))
				entity.CapturedViaBarCode = Boolean
						.valueOf(CapturedViaBarCodeStr);

			entity.MovedToLocationId = cursor.getString(11);

			String TypeIDStr = cursor.getString(12);
			if (!TypeIDStr.isEmpty() && !TypeIDStr.equals("null"))
				entity.TypeID = Byte.valueOf(TypeIDStr);
			
			String regIdStr = cursor.getString(13);
			if(regIdStr != null && !regIdStr.isEmpty() && !regIdStr.equals("null"))
				entity.regID = Long.valueOf(regIdStr);
			
			entity.description = cursor.getString(14);
			entity.itemTypeName = cursor.getString(15);
			entity.currentStatus = cursor.getString(16);
			entity.uoM = cursor.getString(17);	
			entity.qty = cursor.getString(18);
			entity.imagePath = cursor.getString(19);
			
		}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		cursor.close();
		
		return entity;
	}

	/**
	 * Returns the first row with the given TypeID and EPC, or null. EPC is matched with SQLite's
	 * default case-sensitive comparison, unlike the uppercased keys built by SelectByTypeID(long,
	 * String).
	 */
	public inv_InventoryLineLocationMissed SelectByTagId(Byte tagType, String EPC) {
		inv_InventoryLineLocationMissed entity = null;
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT * from inv_InventoryLineLocationMissed WHERE TypeID=? AND EPC=?",
						new String[] {  String.valueOf(tagType) , EPC });

		try {
		if (cursor.moveToFirst()) {
			entity = new inv_InventoryLineLocationMissed();

			String MissIdStr = cursor.getString(1);
			if (!MissIdStr.isEmpty() && !MissIdStr.equals("null"))
				entity.MissId = Long.valueOf(MissIdStr);

			entity.EPC = cursor.getString(2);

			String InventoryLineLocationIdStr = cursor.getString(3);
			if (!InventoryLineLocationIdStr.isEmpty()
					&& !InventoryLineLocationIdStr.equals("null"))
				entity.InventoryLineLocationId = Long
						.valueOf(InventoryLineLocationIdStr);

			String StatusStr = cursor.getString(4);
			if (!StatusStr.isEmpty() && !StatusStr.equals("null"))
				entity.Status = Byte.valueOf(StatusStr);

			entity.ItemId = cursor.getString(5);
			entity.BarCode = cursor.getString(6);
			entity.LocationEPC = cursor.getString(7);
			entity.LocationBarCode = cursor.getString(8);

			String CapturedViaEPCStr = cursor.getString(9);
			if (!CapturedViaEPCStr.isEmpty()
					&& !CapturedViaEPCStr.equals("null"))
				entity.CapturedViaEPC = Boolean.valueOf(CapturedViaEPCStr);

			String CapturedViaBarCodeStr = cursor.getString(10);
			if (!CapturedViaBarCodeStr.isEmpty()
					&& !CapturedViaBarCodeStr.equals("null"))
				entity.CapturedViaBarCode = Boolean
						.valueOf(CapturedViaBarCodeStr);

			entity.MovedToLocationId = cursor.getString(11);

			String TypeIDStr = cursor.getString(12);
			if (!TypeIDStr.isEmpty() && !TypeIDStr.equals("null"))
				entity.TypeID = Byte.valueOf(TypeIDStr);
			
			String regIdStr = cursor.getString(13);
			if(regIdStr != null && !regIdStr.isEmpty() && !regIdStr.equals("null"))
				entity.regID = Long.valueOf(regIdStr);
			
			entity.description = cursor.getString(14);
			entity.itemTypeName = cursor.getString(15);
			entity.currentStatus = cursor.getString(16);
			entity.uoM = cursor.getString(17);	
			entity.qty = cursor.getString(18);
			entity.imagePath = cursor.getString(19);
			
		}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		cursor.close();
		
		return entity;
	}

	/**
	 * Returns only _id and EPC, sorted by EPC, as an open cursor the caller must close. _id is the
	 * column Android's CursorAdapter requires.
	 */
	public Cursor SelectByBatchType(Byte tagtype) {

		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT _id,EPC  from inv_InventoryLineLocationMissed WHERE TypeID=? ORDER BY EPC",
						new String[] { String.valueOf(tagtype) });

		return c;
	}
	
	/**
	 * Returns full rows of one TypeID whose MovedToLocationId equals the given text, in no set
	 * order. The caller closes the cursor.
	 */
	public Cursor SelectByBatchType(Byte typeID, String movedToLocationId) {
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db
				.rawQuery("SELECT * from inv_InventoryLineLocationMissed WHERE TypeID=? AND MovedToLocationId=?",
						new String[] { String.valueOf(typeID), movedToLocationId });

		return cursor;
	}
	
	/**
	 * Counts the rows of one TypeID moved to one location, e.g. three such rows return 3 and none
	 * return 0.
	 */
	public int getCountByLocation(Byte tagType, String LocationId) {
		SQLiteDatabase dbReadable = dao.getReadableDatabase();
		Cursor cursor = dbReadable
				.rawQuery(
						"SELECT COUNT(*) from inv_InventoryLineLocationMissed WHERE TypeID=? AND MovedToLocationId=?",
						new String[] { String.valueOf(tagType), LocationId });
		// COUNT(*) always yields exactly one row, so moveToFirst cannot fail here.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/**
	 * Returns an open cursor of _id and EPC for one type at one inventory line location, sorted by
	 * EPC. The location id arrives as text and is bound unchanged.
	 */
	public Cursor SelectByInventoryLineLocationId(long tagType,
			String inventoryLocationID) {

		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT _id,EPC  from inv_InventoryLineLocationMissed WHERE TypeID=? AND InventoryLineLocationId=? ORDER BY EPC",
						new String[] { String.valueOf(tagType),
								inventoryLocationID });

		return c;
	}

	/**
	 * Adds an exact Status match to the two-filter overload. status is bound as its decimal text,
	 * e.g. 1 becomes "1".
	 */
	public Cursor SelectByInventoryLineLocationId(long tagType,
			String inventoryLocationID, int status) {
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT _id,EPC  from inv_InventoryLineLocationMissed WHERE TypeID=? AND InventoryLineLocationId=? AND Status=? ORDER BY EPC",
						new String[] { String.valueOf(tagType),
								inventoryLocationID, String.valueOf(status) });

		return c;
	}

	/**
	 * Collects the EPCs of one type at one location as keys of a table, each mapped to -1. EPCs
	 * that differ only in case collapse, e.g. ab12 and AB12 give the single key AB12. A null EPC
	 * makes toUpperCase throw, and the catch keeps the keys gathered before it.
	 */
	public Hashtable<String, Integer> SelectByTypeID(long tagType,
			String InventoryLocationId) {
		Hashtable<String, Integer> entities = new Hashtable<String, Integer>();

		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT _id,EPC  from inv_InventoryLineLocationMissed WHERE TypeID=? AND InventoryLineLocationId=? ORDER BY EPC",
						new String[] { String.valueOf(tagType),
								InventoryLocationId });

		try {
		if (cursor.moveToFirst()) {
			do {
				// Column 1 is EPC here because the query selects only _id and EPC.
				entities.put(cursor.getString(1).toUpperCase(), -1);

			} while (cursor.moveToNext());
		}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		cursor.close();
		
		return entities;
	}

	/**
	 * Returns the first row for a registration id whose Status equals the string form of
	 * MissStatus.NotScanned or MissStatus.Found. Those two values are written into the SQL as
	 * quoted literals, and only id is bound. Rows match only when Status was stored with that same
	 * text.
	 */
	public inv_InventoryLineLocationMissed SelectByItemRegistrationId(String id) {
		inv_InventoryLineLocationMissed entity = null;
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = db.rawQuery(
						"SELECT * from inv_InventoryLineLocationMissed WHERE RegID=? AND (Status='" + 
										inv_InventoryLineLocationMissed.MissStatus.NotScanned + "' OR Status='" +
										inv_InventoryLineLocationMissed.MissStatus.Found + "')",
										new String[] { id });

		try {
		if (cursor.moveToFirst()) {
			entity = new inv_InventoryLineLocationMissed();

			String MissIdStr = cursor.getString(1);
			if (!MissIdStr.isEmpty() && !MissIdStr.equals("null"))
				entity.MissId = Long.valueOf(MissIdStr);

			entity.EPC = cursor.getString(2);

			String InventoryLineLocationIdStr = cursor.getString(3);
			if (!InventoryLineLocationIdStr.isEmpty()
					&& !InventoryLineLocationIdStr.equals("null"))
				entity.InventoryLineLocationId = Long
						.valueOf(InventoryLineLocationIdStr);

			String StatusStr = cursor.getString(4);
			if (!StatusStr.isEmpty() && !StatusStr.equals("null"))
				entity.Status = Byte.valueOf(StatusStr);

			entity.ItemId = cursor.getString(5);
			entity.BarCode = cursor.getString(6);
			entity.LocationEPC = cursor.getString(7);
			entity.LocationBarCode = cursor.getString(8);

			String CapturedViaEPCStr = cursor.getString(9);
			if (!CapturedViaEPCStr.isEmpty()
					&& !CapturedViaEPCStr.equals("null"))
				entity.CapturedViaEPC = Boolean.valueOf(CapturedViaEPCStr);

			String CapturedViaBarCodeStr = cursor.getString(10);
			if (!CapturedViaBarCodeStr.isEmpty()
					&& !CapturedViaBarCodeStr.equals("null"))
				entity.CapturedViaBarCode = Boolean
						.valueOf(CapturedViaBarCodeStr);

			entity.MovedToLocationId = cursor.getString(11);

			String TypeIDStr = cursor.getString(12);
			if (!TypeIDStr.isEmpty() && !TypeIDStr.equals("null"))
				entity.TypeID = Byte.valueOf(TypeIDStr);
			
			String regIdStr = cursor.getString(13);
			if(regIdStr != null && !regIdStr.isEmpty() && !regIdStr.equals("null"))
				entity.regID = Long.valueOf(regIdStr);
			
			entity.description = cursor.getString(14);
			entity.itemTypeName = cursor.getString(15);
			entity.currentStatus = cursor.getString(16);
			entity.uoM = cursor.getString(17);				
			entity.qty = cursor.getString(18);
			entity.imagePath = cursor.getString(19);
		}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		cursor.close();
		
		return entity;
	}
	
	/**
	 * Returns an open cursor over one location's rows with status querySta, filtered by
	 * itemTypeName and currentstatus whenever either is not the text All. Grouped branches return
	 * one row per ItemId and UoM, with SUM(Qty) at column 8. For example, three rows of item A in
	 * UoM EA with Qty 1, 2 and 3 give one row summing to 6. Its other columns come from whichever
	 * of those rows SQLite picks.
	 */
	public Cursor SelectByLocation(long inventoryLineLocationId, 
			inv_InventoryLineLocationMissed.MissStatus querySta,
			String itemTypeName, String currentstatus) {
		
		SQLiteDatabase db = dao.getReadableDatabase();
		 
		Cursor cursor = null;
		
		// For Unkown the filters are ignored and rows come back one per record with only columns 0
		// to 7, so column 8 does not exist for this status.
		if(querySta == inv_InventoryLineLocationMissed.MissStatus.Unkown) {	
			cursor = db.rawQuery(
				"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=?",
				new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta) });
		}
		else {
			// All means no filter, and the four branches cover each pairing of the two filters. A
			// null itemTypeName or currentstatus throws at equals.
			if ((itemTypeName.equals("All") && currentstatus.equals("All")) || querySta == inv_InventoryLineLocationMissed.MissStatus.Unkown) {
				cursor = db.rawQuery(
				"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? GROUP BY ItemId,UoM",
				new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta) });
			}
			else if (itemTypeName.equals("All") && ! currentstatus.equals("All")) {
				cursor = db.rawQuery(
				"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? AND CurrentStatus=? GROUP BY ItemId,UoM",
				new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta), currentstatus });
			}
			else if (!itemTypeName.equals("All") && currentstatus.equals("All")) {
				cursor = db.rawQuery(
				"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? AND ItemTypeName=? GROUP BY ItemId,UoM",
				new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta), itemTypeName });
			}
			else {
				cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? AND ItemTypeName=? AND CurrentStatus=? GROUP BY ItemId,UoM",
					new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta), itemTypeName, currentstatus });
			}
		}

		return cursor;
	}
	
	/**
	 * Works like SelectByLocation but always covers Status NotScanned and MisPlaced together, with
	 * ImagePath at column 9 after SUM(Qty) at column 8. Because the group key is only ItemId and
	 * UoM, a NotScanned row and a MisPlaced row of the same item and unit merge into one row. That
	 * row's Status column comes from one of them.
	 */
	public Cursor SelectPendingAndMisplacedByLocation(long inventoryLineLocationId, String itemTypeName, String filterStatus) {
		
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = null;
		
		// Both statuses are bound through String.valueOf, so they must equal the stored Status
		// text exactly.
		if(itemTypeName.equals("All") && filterStatus.equals("All")) {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty), ImagePath from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND (Status=? OR Status=?) GROUP BY ItemId,UoM",
					new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.NotScanned), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.MisPlaced) });
		} else if(itemTypeName.equals("All") && !filterStatus.equals("All")) {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty), ImagePath from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND (Status=? OR Status=?) AND CurrentStatus=? GROUP BY ItemId,UoM",
					new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.NotScanned), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.MisPlaced), filterStatus });
		} else if(!itemTypeName.equals("All") && filterStatus.equals("All")) {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty), ImagePath from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND (Status=? OR Status=?) AND ItemTypeName=? GROUP BY ItemId,UoM",
					new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.NotScanned), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.MisPlaced), itemTypeName });
		} else {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM, Status, SUM(Qty), ImagePath from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND (Status=? OR Status=?) AND ItemTypeName=? AND CurrentStatus=? GROUP BY ItemId,UoM",
					new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.NotScanned), String.valueOf(inv_InventoryLineLocationMissed.MissStatus.MisPlaced), itemTypeName, filterStatus });
		}
		
		return cursor;
	}
	
	/**
	 * Lists the individual rows behind one ItemId and UoM group, with each row's own Qty at column
	 * 7 instead of a sum. Status arrives as text and is bound as given, so it must match the
	 * stored decimal text that Create writes.
	 */
	public Cursor SelectByLocation_ItemId_UoM(long inventoryLineLocationId, String ItemId, String UoM, String Status, String itemTypeName, String currentstatus) {
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor cursor = null;
		
		if (itemTypeName.equals("All") && currentstatus.equals("All")) {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM,Qty from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND ItemId=? AND UoM=? AND Status=?",
					new String[] { String.valueOf(inventoryLineLocationId), ItemId, UoM, Status });
		}
		else if (itemTypeName.equals("All") && ! currentstatus.equals("All")) {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM,Qty from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND ItemId=? AND UoM=? AND Status=? AND CurrentStatus=?",
					new String[] { String.valueOf(inventoryLineLocationId), ItemId, UoM, Status, currentstatus });
		}
		else if (!itemTypeName.equals("All") && currentstatus.equals("All")) {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM,Qty from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND ItemId=? AND UoM=? AND Status=? AND ItemTypeName=?",
					new String[] { String.valueOf(inventoryLineLocationId), ItemId, UoM, Status, itemTypeName });
		}
		else {
			cursor = db.rawQuery(
					"SELECT _id,ItemId,Description,BarCode, EPC, MissId, UoM,Qty from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND ItemId=? AND UoM=? AND Status=? AND ItemTypeName=? AND CurrentStatus=?",
					new String[] { String.valueOf(inventoryLineLocationId), ItemId, UoM, Status, itemTypeName, currentstatus });
		}
		return cursor;
	}	
	
	/**
	 * Counts rows, not quantities, using the same filter rules as SelectByLocation. For Unkown, or
	 * when both filters are All, only location and status apply. Two rows of one item and unit
	 * therefore count 2 here but show as a single group in SelectByLocation.
	 */
	public int getItemCount(long inventoryLineLocationId, 
			inv_InventoryLineLocationMissed.MissStatus querySta,
			String itemTypeName, String currentstatus) {
		
		SQLiteDatabase dbReadable = dao.getReadableDatabase();
		
		Cursor cursor = null;
		
		if((itemTypeName.equals("All") && currentstatus.equals("All")) || querySta == inv_InventoryLineLocationMissed.MissStatus.Unkown ) {
			cursor = dbReadable
				.rawQuery(
					"SELECT COUNT(*) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=?",
					new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta) });
		}
		else {
			 if (itemTypeName.equals("All") && ! currentstatus.equals("All")) {
				cursor = dbReadable
					.rawQuery(
						"SELECT COUNT(*) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? AND CurrentStatus=?",
							new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta), currentstatus });
			}
			else if (!itemTypeName.equals("All") && currentstatus.equals("All")) {
			cursor = dbReadable
				.rawQuery(
					"SELECT COUNT(*) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? AND ItemTypeName=?",
							new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta), itemTypeName });	
			}
			else {
			cursor = dbReadable
					.rawQuery(
							"SELECT COUNT(*) from inv_InventoryLineLocationMissed WHERE InventoryLineLocationId=? AND Status=? AND ItemTypeName=? AND CurrentStatus=?",
							new String[] { String.valueOf(inventoryLineLocationId), String.valueOf(querySta), itemTypeName, currentstatus });
			}
		}

		// COUNT(*) always returns one row, so reading column 0 after moveToFirst is valid.
		cursor.moveToFirst();
		int result = cursor.getInt(0);
		cursor.close();
		return result;

	}

	/**
	 * Inserts one row outside any transaction. MissId is not written, so its value is left to the
	 * table's definition. db.insert returns -1 on failure instead of throwing, and that result is
	 * dropped.
	 */
	public void Create(inv_InventoryLineLocationMissed entity) {
		SQLiteDatabase db = dao.getWritableDatabase();
		ContentValues values = new ContentValues();

		// EPC, ItemId, BarCode, Description, ItemTypeName, UoM and ImagePath are stored as given,
		// so a null in these becomes SQL NULL rather than the text null.
		values.put("EPC", entity.EPC);
		values.put("InventoryLineLocationId",
				String.valueOf(entity.InventoryLineLocationId));
		values.put("Status", String.valueOf(entity.Status));
		values.put("ItemId", entity.ItemId);
		values.put("BarCode", entity.BarCode);
		values.put("LocationEPC", String.valueOf(entity.LocationEPC));
		values.put("LocationBarCode", String.valueOf(entity.LocationBarCode));

		values.put("CapturedViaEPC", String.valueOf(entity.CapturedViaEPC));
		values.put("CapturedViaBarCode",
				String.valueOf(entity.CapturedViaBarCode));
		values.put("MovedToLocationId", String.valueOf(entity.MovedToLocationId));
		values.put("TypeID", String.valueOf(entity.TypeID));
		
		values.put("RegID", String.valueOf(entity.regID));
		values.put("Description", entity.description);
		values.put("ItemTypeName", entity.itemTypeName);
		values.put("CurrentStatus", String.valueOf(entity.currentStatus));
		values.put("UoM", entity.uoM);
		values.put("Qty", String.valueOf(entity.qty));
		values.put("ImagePath", entity.imagePath);

		db.insert("inv_InventoryLineLocationMissed", null, values);

	}

	/**
	 * Inserts every entity inside one transaction that commits only if the loop finishes. An
	 * exception skips setTransactionSuccessful, so the whole batch rolls back. A row that insert
	 * rejects only returns -1 and does not stop the batch.
	 */
	public void Create(List<inv_InventoryLineLocationMissed> entities) {

		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (inv_InventoryLineLocationMissed entity : entities) {
				ContentValues values = new ContentValues();

				values.put("EPC", entity.EPC);
				values.put("InventoryLineLocationId",
						String.valueOf(entity.InventoryLineLocationId));
				values.put("Status", String.valueOf(entity.Status));
				values.put("ItemId", entity.ItemId);
				values.put("BarCode", entity.BarCode);
				values.put("LocationEPC", String.valueOf(entity.LocationEPC));
				values.put("LocationBarCode",
						String.valueOf(entity.LocationBarCode));
				values.put("CapturedViaEPC",
						String.valueOf(entity.CapturedViaEPC));
				values.put("CapturedViaBarCode",
						String.valueOf(entity.CapturedViaBarCode));
				values.put("MovedToLocationId", String.valueOf(entity.MovedToLocationId));
				values.put("TypeID",
						String.valueOf(entity.TypeID));
				
				values.put("RegID", String.valueOf(entity.regID));
				values.put("Description", entity.description);
				values.put("ItemTypeName", entity.itemTypeName);
				values.put("CurrentStatus", String.valueOf(entity.currentStatus));
				values.put("UoM", entity.uoM);
				values.put("Qty", String.valueOf(entity.qty));
				values.put("ImagePath", entity.imagePath);

				db.insert("inv_InventoryLineLocationMissed", null, values);

			}
			db.setTransactionSuccessful();

		} catch (Exception ex) {

			ex.printStackTrace();

		} finally {
			// endTransaction commits when setTransactionSuccessful ran and rolls back otherwise.
			db.endTransaction();
		}
	}

	/**
	 * Overwrites every column except MissId on the row whose MissId matches, and changes nothing
	 * when no row matches. Null fields overwrite stored values with the text null or SQL NULL, so
	 * a partly filled entity erases what it lacks.
	 */
	public void Update(inv_InventoryLineLocationMissed entity) {
		SQLiteDatabase db = dao.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("EPC", entity.EPC);
		values.put("InventoryLineLocationId",
				String.valueOf(entity.InventoryLineLocationId));
		values.put("Status", String.valueOf(entity.Status));
		values.put("ItemId", entity.ItemId);
		values.put("BarCode", entity.BarCode);
		values.put("LocationEPC", String.valueOf(entity.LocationEPC));
		values.put("LocationBarCode", String.valueOf(entity.LocationBarCode));
		values.put("CapturedViaEPC", String.valueOf(entity.CapturedViaEPC));
		values.put("CapturedViaBarCode",
				String.valueOf(entity.CapturedViaBarCode));
		values.put("MovedToLocationId", String.valueOf(entity.MovedToLocationId));
		values.put("TypeID", String.valueOf(entity.TypeID));
		
		values.put("RegID", String.valueOf(entity.regID));
		values.put("Description", entity.description);
		values.put("ItemTypeName", entity.itemTypeName);
		values.put("CurrentStatus", String.valueOf(entity.currentStatus));
		values.put("UoM", entity.uoM);
		values.put("Qty", String.valueOf(entity.qty));
		values.put("ImagePath", entity.imagePath);
		
		// MissId is only the key and is never among the values, so an update cannot change it.
		db.update("inv_InventoryLineLocationMissed", values, "MissId=?",
				new String[] { String.valueOf(entity.MissId) });

	}
	
	/**
	 * Only the TypeID column is written, from newTypeID, on the row with the entity's MissId.
	 */
	public void Update(inv_InventoryLineLocationMissed entity, Byte newTypeID) {
		// A null newTypeID is stored as the text null, which the readers then treat as an unset
		// TypeID.
		SQLiteDatabase db = dao.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("TypeID", String.valueOf(newTypeID));
		
		db.update("inv_InventoryLineLocationMissed", values, "MissId=?",
				new String[] { String.valueOf(entity.MissId) });
	}

	/**
	 * Writes every entity the way Update does, inside one transaction. An exception rolls back all
	 * of the updates. An id with no matching row updates nothing, and the batch continues.
	 */
	public void Update(List<inv_InventoryLineLocationMissed> entities) {

		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();

			for (inv_InventoryLineLocationMissed entity : entities) {

				ContentValues values = new ContentValues();

				values.put("EPC", entity.EPC);
				values.put("InventoryLineLocationId",
						String.valueOf(entity.InventoryLineLocationId));
				values.put("Status", String.valueOf(entity.Status));
				values.put("ItemId", entity.ItemId);
				values.put("BarCode", entity.BarCode);
				values.put("LocationEPC", String.valueOf(entity.LocationEPC));
				values.put("LocationBarCode",
						String.valueOf(entity.LocationBarCode));
				values.put("CapturedViaEPC",
						String.valueOf(entity.CapturedViaEPC));
				values.put("CapturedViaBarCode",
						String.valueOf(entity.CapturedViaBarCode));
				values.put("MovedToLocationId", String.valueOf(entity.MovedToLocationId));
				values.put("TypeID",
						String.valueOf(entity.TypeID));
				
				values.put("RegID", String.valueOf(entity.regID));
				values.put("Description", entity.description);
				values.put("ItemTypeName", entity.itemTypeName);
				values.put("CurrentStatus", String.valueOf(entity.currentStatus));
				values.put("UoM", entity.uoM);
				values.put("Qty", String.valueOf(entity.qty));
				values.put("ImagePath", entity.imagePath);
				
				db.update("inv_InventoryLineLocationMissed", values,
						"MissId=?",
						new String[] { String.valueOf(entity.MissId) });
			}
			db.setTransactionSuccessful();

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Removes every row of one inventory line location and returns how many were deleted, e.g. 0
	 * when none existed.
	 */
	public int DeleteByInventoryLineLocationId(long id) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int result = db.delete("inv_InventoryLineLocationMissed",
				"InventoryLineLocationId=?", new String[] { String.valueOf(id) });
		return result;
	}

	/**
	 * Deletes every row with exactly this EPC, whatever its type or location, and does not report
	 * the count.
	 */
	public void DeleteByEPC(String EPC) {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("inv_InventoryLineLocationMissed", "EPC=?",
				new String[] { String.valueOf(EPC) });
	}

	/**
	 * Returns the number of rows removed with this MissId.
	 */
	public int DeleteByMissId(long id) {

		SQLiteDatabase db = dao.getWritableDatabase();
		int result = db.delete("inv_InventoryLineLocationMissed", "MissId=?",
				new String[] { String.valueOf(id) });
		return result;
	}

	public void Delete() {

		SQLiteDatabase db = dao.getWritableDatabase();
		// A null where clause removes every row in the table.
		db.delete("inv_InventoryLineLocationMissed", null, null);
	}

}
