/*
 * Keeps an Android SQLite store of reference data from a sync, plus one import batch and the
 * assets captured on the handheld. The reference data covers item types, attributes, attribute
 * values, categories, and brand, model and color lists. Every method asks the DatabaseHelper given
 * to the constructor for a readable or writable database on each call, and the one
 * SimpleDateFormat field both writes and parses every date column. Most values are stored as text
 * through String.valueOf, so a null boxed field is saved as the literal "null"; readers treat
 * empty text and "null" as absent before converting with Long.valueOf, Boolean.valueOf or
 * sdf.parse. Captured-asset writes stamp each row one above the highest existing TimeStamp, which
 * selectAssetByLastTimeStamp relies on to find the latest write. Methods that return a Cursor
 * leave it open for the caller to close.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.sync.AffixBatchDetail;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.AttributeValue;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.inv_Category;
import com.valtarex.sync.inv_HandheldCapturedAsset;
import com.valtarex.sync.inv_ImportCapturedAssets;
import com.valtarex.sync.inv_ItemType;
import com.valtarex.sync.sharedRespository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ItemRegisterRepository {
	/**
	 * Source of every SQLiteDatabase used here; it is set once by the constructor and never
	 * replaced, so all methods share the helper's connection state.
	 */
	DatabaseHelper dao;
	/**
	 * One formatter serves both directions: createBatch, UpdateBatch, createItem, createItems and
	 * updateItem format dates with it, and the readers parse with it. Text stored under a
	 * different pattern fails to parse in the readers. SimpleDateFormat holds mutable state, so
	 * date-handling calls on one repository should not run on several threads at once.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat(sharedRespository.dateTimeFormat);

	public ItemRegisterRepository(DatabaseHelper dao) {
		this.dao = dao;
	}

	// ***********************************AssetType Table Methods***********************************
	public Cursor getAllAssetTypes() {
		// Returns every inv_ItemType row as an open cursor positioned before the first row; the
		// caller owns it and must close it.
		String query = "SELECT * from inv_ItemType";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});
		return myCursor;
	}

	/**
	 * Loads all item types into objects, copying only ItemTypeId, ItemTypeName and ParentId; the
	 * IsDescriptionAuto column written by InsertAssetTypes is not read back here, so that field
	 * keeps its default. An empty table yields an empty list.
	 */
	public List<inv_ItemType> SelectAllItemTypes() {
		List<inv_ItemType> ItemTypes = new ArrayList<inv_ItemType>();
		Cursor myCursor = null;
		String query = "SELECT * from inv_ItemType";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] {});
		if (myCursor.moveToFirst()) {
			do {
				inv_ItemType it = new inv_ItemType();
				it.itemTypeID = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				it.itemTypeName = myCursor.getString(myCursor.getColumnIndex("ItemTypeName"));

				String parentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				// ParentId is tested as text. InsertAssetTypes writes String.valueOf of the
				// parent, so a type without a parent comes back as "null" and parentID is left
				// unset instead of being passed to Long.valueOf, which would throw
				// NumberFormatException on that text.
				if (parentId.isEmpty() == false && parentId.equals("null") == false) {
					it.parentID = Long.valueOf(parentId);
				}

				ItemTypes.add(it);
			} while (myCursor.moveToNext());
		}

		myCursor.close();
		return ItemTypes;
	}

	/**
	 * Writes the whole list in one transaction. Any exception is printed and the finally block
	 * ends the transaction before setTransactionSuccessful has run, so no row from this call is
	 * kept. Existing rows are not removed first; clearAllAssetTypes does that separately.
	 */
	public void InsertAssetTypes(List<inv_ItemType> ItemTypes) {
		SQLiteDatabase db = dao.getWritableDatabase();

		try {
			db.beginTransaction();
			for (inv_ItemType at : ItemTypes) {
				ContentValues values = new ContentValues();
				// Only the text before the first '-' is stored as the key, so "12-Laptops" is
				// saved as "12", and lookups by ItemTypeId must use that prefix form. An id with
				// no '-' makes indexOf return -1, substring throws, and the catch below rolls back
				// the entire list.
				values.put("ItemTypeId", at.itemTypeID.substring(0, at.itemTypeID.indexOf("-")));
				values.put("ItemTypeName", String.valueOf(at.itemTypeName));
				values.put("ParentId", String.valueOf(at.parentID));
				// Stored as "1" or "0"; a null flag counts as false and is saved as "0".
				values.put("IsDescriptionAuto", at.isDescriptionAuto != null && at.isDescriptionAuto.booleanValue() ? "1" : "0");

				db.insert("inv_ItemType", null, values);
			}
			// Marks the transaction for commit; it only takes effect when endTransaction runs in
			// the finally block, and is skipped if any insert above threw.
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns the direct children of one type by matching ParentId as text. Passing "5" matches
	 * rows whose parent was saved from 5L, since String.valueOf(5L) is "5". A null argument is
	 * bound as "null", so it returns the types saved without a parent, the top level.
	 */
	public List<inv_ItemType> getAssetTypeByParentID(String ParentID) {
		List<inv_ItemType> ItemTypes = new ArrayList<inv_ItemType>();
		Cursor myCursor = null;
		String query = "SELECT * from inv_ItemType WHERE ParentId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(ParentID) });
		if (myCursor.moveToFirst()) {
			do {
				inv_ItemType it = new inv_ItemType();
				it.itemTypeID = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				it.itemTypeName = myCursor.getString(myCursor.getColumnIndex("ItemTypeName"));

				String parentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				if (parentId.isEmpty() == false && parentId.equals("null") == false) {
					it.parentID = Long.valueOf(parentId);
				}

				ItemTypes.add(it);
			} while (myCursor.moveToNext());
		}

		myCursor.close();
		return ItemTypes;
	}

	/**
	 * Filters on ParentId, not ItemTypeId, and returns the first child row found. When nothing
	 * matches, the result is a new inv_ItemType with default fields rather than null, so callers
	 * cannot use a null check to detect a miss.
	 */
	public inv_ItemType SelectItemTypeId(String ParentID) {
		Cursor myCursor = null;
		inv_ItemType it = new inv_ItemType();
		String query = "SELECT * from inv_ItemType WHERE ParentId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(ParentID) });

		if (myCursor.moveToFirst()) {
			it.itemTypeID = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
			it.itemTypeName = myCursor.getString(myCursor.getColumnIndex("ItemTypeName"));

			String parentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
			if (parentId.isEmpty() == false && parentId.equals("null") == false) {
				it.parentID = Long.valueOf(parentId);
			}
		}

		myCursor.close();

		return it;
	}

	/**
	 * Exact, case-sensitive match on ItemTypeName; if several types share a name the first row
	 * returned wins, and a miss yields an empty object rather than null.
	 */
	public inv_ItemType SelectItemTypeName(String TypeName) {
		Cursor myCursor = null;
		inv_ItemType it = new inv_ItemType();
		String query = "SELECT * from inv_ItemType WHERE ItemTypeName=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(TypeName) });

		if (myCursor.moveToFirst()) {
			it.itemTypeID = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
			it.itemTypeName = myCursor.getString(myCursor.getColumnIndex("ItemTypeName"));

			String parentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
			if (parentId.isEmpty() == false && parentId.equals("null") == false) {
				it.parentID = Long.valueOf(parentId);
			}
		}

		myCursor.close();

		return it;
	}

	/**
	 * The id is bound as given and compared with the stored prefix, so "12" finds the type
	 * inserted from "12-Laptops", while the full "12-Laptops" finds nothing. A miss returns an
	 * empty object.
	 */
	public inv_ItemType getAssetTypeByID(String AssetTypeId) {
		inv_ItemType at = new inv_ItemType();
		String query = "SELECT * from inv_ItemType WHERE ItemTypeId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { AssetTypeId });

		if (myCursor.moveToFirst()) {
			at.itemTypeID = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
			at.itemTypeName = myCursor.getString(myCursor.getColumnIndex("ItemTypeName"));

			String parentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
			if (parentId.isEmpty() == false && parentId.equals("null") == false) {
				at.parentID = Long.valueOf(parentId);
			}
		}

		myCursor.close();

		return at;
	}

	/**
	 * The long is bound as its decimal text, for example 12 becomes "12", matching the prefix keys
	 * written by InsertAssetTypes; the result is null when no row matches.
	 */
	public String getAssetTypeNameByID(long assetTypeId) {
		String AssetTypeName = null;
		String query = "SELECT * from inv_ItemType WHERE ItemTypeId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(assetTypeId) });
		myCursor.moveToFirst();
		// The row count, not the result of moveToFirst, decides whether a name is read, so an
		// empty result leaves the name null without touching the cursor.
		if (myCursor.getCount() != 0)
			AssetTypeName = myCursor.getString(myCursor.getColumnIndex("ItemTypeName"));

		myCursor.close();
		return AssetTypeName;
	}

	public void clearAllAssetTypes() {
		// Deletes every item type outside a transaction; the row count from delete is discarded.
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("inv_ItemType", null, null);
	}

	// ***********************************AssetAttribute Table Methods***********************************
	public Cursor getAllAssetAttributes() {
		// Returns every Attribute row as an open cursor that the caller has to close.
		String query = "SELECT * from Attribute";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});

		return myCursor;
	}

	/**
	 * All attributes go in one transaction, and any failure rolls back the whole list. IsEditable
	 * is written as String.valueOf of the flag, giving "true" or "false", which
	 * getAttributeByItemTypeId turns back into a Boolean. A null UomName or UomId is stored as
	 * "null", which the readers skip.
	 */
	public void InsertAssetAttributes(List<Attribute> assetAttributes) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (Attribute at : assetAttributes) {
				ContentValues values = new ContentValues();
				values.put("RowId", String.valueOf(at.RowId));
				values.put("ItemTypeId", String.valueOf(at.ItemTypeId));
				values.put("AttributeName", String.valueOf(at.AttributeName));
				values.put("AttributeType", String.valueOf(at.AttributeType));
				values.put("AttributeUomName", String.valueOf(at.UomName));
				values.put("AttributeUomId", String.valueOf(at.UomId));
				values.put("IsEditable", String.valueOf(at.IsEditable));
				db.insert("Attribute", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns the RowId text of the first attribute with this type and name, or null when there is
	 * none. The RowId links an attribute to its rows in AttributeValue.
	 */
	public String getAttributeRowId(String AssetTypeId, String AttributeName) {
		String attributeRowId = null;
		String query = "SELECT * from Attribute WHERE ItemTypeId=? AND AttributeName=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(AssetTypeId), String.valueOf(AttributeName) });
		myCursor.moveToFirst();
		if (myCursor.getCount() != 0)
			attributeRowId = myCursor.getString(myCursor.getColumnIndex("RowId"));

		myCursor.close();

		return attributeRowId;
	}

	/**
	 * Results come back sorted by AttributeName. Each numeric or optional column is converted only
	 * when it holds real text, so attributes saved with null fields come back with those fields
	 * unset rather than failing.
	 */
	public List<Attribute> getAttributeByItemTypeId(String AssetTypeId) {
		List<Attribute> attributes = new ArrayList<Attribute>();
		String query = "SELECT * from Attribute WHERE ItemTypeId=? ORDER BY AttributeName";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(AssetTypeId) });

		if (myCursor.moveToFirst()) {
			do {
				Attribute at = new Attribute();
				String rowID = myCursor.getString(myCursor.getColumnIndex("RowId"));
				if (rowID.isEmpty() == false && rowID.equals("null") == false) {
					at.RowId = Long.valueOf(rowID);
				}

				String assetTypeId = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (assetTypeId.isEmpty() == false && assetTypeId.equals("null") == false) {
					at.ItemTypeId = Long.valueOf(assetTypeId);
				}
				at.AttributeName = myCursor.getString(myCursor.getColumnIndex("AttributeName"));
				at.AttributeType = myCursor.getString(myCursor.getColumnIndex("AttributeType"));

				String uomName = myCursor.getString(myCursor.getColumnIndex("AttributeUomName"));
				if (uomName.isEmpty() == false && uomName.equals("null") == false) {
					at.UomName = uomName;
				}

				String uomId = myCursor.getString(myCursor.getColumnIndex("AttributeUomId"));
				if (uomId.isEmpty() == false && uomId.equals("null") == false) {
					at.UomId = Long.valueOf(uomId);
				}

				String isEditable = myCursor.getString(myCursor.getColumnIndex("IsEditable"));
				if (isEditable.isEmpty() == false && isEditable.equals("null") == false) {
					// Boolean.valueOf yields true only for "true" in any letter case; "false", "1"
					// or any other text gives false.
					at.IsEditable = Boolean.valueOf(isEditable);
				}

				attributes.add(at);
			} while (myCursor.moveToNext());
		}

		myCursor.close();

		return attributes;
	}

	/**
	 * Loads every attribute with no filter on item type. IsEditable is not read here, so each
	 * object keeps that field's default even if the table holds "true".
	 */
	public List<Attribute> getAttributesForItemTypeId() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		String query = "SELECT * from Attribute";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});

		if (myCursor.moveToFirst()) {
			do {
				Attribute at = new Attribute();
				String rowID = myCursor.getString(myCursor.getColumnIndex("RowId"));
				if (rowID.isEmpty() == false && rowID.equals("null") == false) {
					at.RowId = Long.valueOf(rowID);
				}

				String assetTypeId = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (assetTypeId.isEmpty() == false && assetTypeId.equals("null") == false) {
					at.ItemTypeId = Long.valueOf(assetTypeId);
				}
				at.AttributeName = myCursor.getString(myCursor.getColumnIndex("AttributeName"));
				at.AttributeType = myCursor.getString(myCursor.getColumnIndex("AttributeType"));

				String uomName = myCursor.getString(myCursor.getColumnIndex("AttributeUomName"));
				if (uomName.isEmpty() == false && uomName.equals("null") == false) {
					at.UomName = uomName;
				}

				String uomId = myCursor.getString(myCursor.getColumnIndex("AttributeUomId"));
				if (uomId.isEmpty() == false && uomId.equals("null") == false) {
					at.UomId = Long.valueOf(uomId);
				}

				attributes.add(at);
			} while (myCursor.moveToNext());
		}

		myCursor.close();

		return attributes;
	}

	public void clearAllAssetAttributes() {
		// Removes every attribute, then closes the database handle taken from the helper. Values
		// in AttributeValue that point at these attributes are not touched.
		SQLiteDatabase db = dao.getWritableDatabase();

		db.delete("Attribute", null, null);
		db.close();
	}

	// ***********************************AssetAttributeValue Table Methods***********************************
	public Cursor getAllAttributeValues() {
		// Returns every AttributeValue row as an open cursor; the caller closes it.
		String query = "SELECT * from AttributeValue";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});

		return myCursor;
	}

	/**
	 * Inserts all values in one transaction, so a failure on any row keeps none. Value goes to the
	 * AttributeValueName column and Rank to AttributeValueRank, both as text. The finally block
	 * ends the transaction first and then closes the database.
	 */
	public void InsertAttributeValues(List<AttributeValue> assetAttributeValues) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (AttributeValue att : assetAttributeValues) {
				ContentValues values = new ContentValues();
				values.put("RowId", String.valueOf(att.RowId));
				values.put("AttributeRowId", String.valueOf(att.AttributeRowId));
				values.put("AttributeValueName", String.valueOf(att.Value));
				values.put("AttributeValueRank", String.valueOf(att.Rank));
				db.insert("AttributeValue", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Looks a value up by its own RowId and returns its display text, or null when no such row
	 * exists.
	 */
	public String getAttributeValueName(String attributeValueRowId) {
		String AttributeValueName = null;
		String query = "SELECT * from AttributeValue WHERE RowId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(attributeValueRowId) });
		if (myCursor.getCount() != 0) {
			myCursor.moveToFirst();

			AttributeValueName = myCursor.getString(myCursor.getColumnIndex("AttributeValueName"));
		}

		myCursor.close();
		return AttributeValueName;
	}

	/**
	 * Resolves values in two steps. First it finds the attribute's RowId from the item type and
	 * attribute name, then it fetches every AttributeValue carrying that AttributeRowId. When
	 * several attributes match, only the first is used.
	 */
	public List<AttributeValue> getAttributeValueByAttribute(String itemTypeId, String attributeName) {
		List<AttributeValue> attributeValues = new ArrayList<AttributeValue>();
		String query1 = "SELECT * from Attribute WHERE ItemTypeId=? AND AttributeName=?";
		String query2 = "SELECT * from AttributeValue WHERE AttributeRowId=?";

		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query1, new String[] { String.valueOf(itemTypeId), String.valueOf(attributeName) });
		myCursor.moveToFirst();
		// No attribute for this type and name means there are no values, so the empty list is
		// returned without running the second query.
		if (myCursor.getCount() == 0) {
			return attributeValues;
		}

		// The attribute's RowId is read from the first cursor while building the arguments, before
		// the variable is reassigned, so after this line myCursor walks the value rows. Reordering
		// these steps would read RowId from the wrong result.
		myCursor = db.rawQuery(query2, new String[] { String.valueOf(myCursor.getString(myCursor.getColumnIndex("RowId"))) });

		if (myCursor.moveToFirst()) {
			do {
				AttributeValue attValue = new AttributeValue();
				String attributeValueRowId = myCursor.getString(myCursor.getColumnIndex("RowId"));
				if (attributeValueRowId.isEmpty() == false && attributeValueRowId.equals("null") == false) {
					attValue.RowId = Long.valueOf(attributeValueRowId);
				}

				String attributeRowId = myCursor.getString(myCursor.getColumnIndex("AttributeRowId"));
				if (attributeRowId.isEmpty() == false && attributeRowId.equals("null") == false) {
					attValue.AttributeRowId = Long.valueOf(attributeRowId);
				}

				attValue.Value = myCursor.getString(myCursor.getColumnIndex("AttributeValueName"));
				// Rank is kept as text here, just as InsertAttributeValues stored it.
				attValue.Rank = myCursor.getString(myCursor.getColumnIndex("AttributeValueRank"));

				attributeValues.add(attValue);
			} while (myCursor.moveToNext());
		}

		myCursor.close();
		return attributeValues;
	}

	/**
	 * Matches AttributeRowId as text, so 7L becomes "7". A null id is bound as "null" and returns
	 * values saved without an attribute.
	 */
	public List<AttributeValue> getAttributeValues(Long attributeRowId) {
		List<AttributeValue> attValues = new ArrayList<AttributeValue>();
		String query = "SELECT * from AttributeValue WHERE AttributeRowId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(attributeRowId) });

		if (myCursor.moveToFirst()) {
			do {
				AttributeValue attValue = new AttributeValue();
				String attributeValueRowId = myCursor.getString(myCursor.getColumnIndex("RowId"));
				if (attributeValueRowId.isEmpty() == false && attributeValueRowId.equals("null") == false) {
					attValue.RowId = Long.valueOf(attributeValueRowId);
				}

				String tempAttributeRowId = myCursor.getString(myCursor.getColumnIndex("AttributeRowId"));
				if (tempAttributeRowId.isEmpty() == false && tempAttributeRowId.equals("null") == false) {
					attValue.AttributeRowId = Long.valueOf(tempAttributeRowId);
				}

				attValue.Value = myCursor.getString(myCursor.getColumnIndex("AttributeValueName"));
				attValue.Rank = myCursor.getString(myCursor.getColumnIndex("AttributeValueRank"));

				attValues.add(attValue);
			} while (myCursor.moveToNext());
		}

		myCursor.close();
		return attValues;
	}

	/**
	 * Has three outcomes that callers must tell apart: null when the attribute itself is unknown,
	 * "0" when the attribute exists but has no value with that name, and otherwise the value's
	 * RowId text. Only the first attribute matching type and name is searched.
	 */
	public String getAttributeValueRowId(String itemTypeId, String attributeName, String attributeValueName) {
		String query1 = "SELECT * from Attribute WHERE ItemTypeId=? AND AttributeName=?";
		String query2 = "SELECT * from AttributeValue WHERE AttributeRowId=? AND AttributeValueName=?";

		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query1, new String[] { String.valueOf(itemTypeId), String.valueOf(attributeName) });
		myCursor.moveToFirst();
		if (myCursor.getCount() == 0) {
			return null;
		}

		String attributeValueRowId = null;
		myCursor = db.rawQuery(query2,
				new String[] { String.valueOf(myCursor.getString(myCursor.getColumnIndex("RowId"))), String.valueOf(attributeValueName) });
		if (myCursor.moveToFirst()) {
			attributeValueRowId = myCursor.getString(myCursor.getColumnIndex("RowId"));
		}

		// Turns "attribute found, value missing" into "0", which keeps that case apart from the
		// null returned above.
		if (attributeValueRowId == null) {
			return "0";
		} else {

			return attributeValueRowId;
		}
	}

	public void clearAllAttributeValues() {
		// Removes every attribute value, then closes the database handle.
		SQLiteDatabase db = dao.getWritableDatabase();

		db.delete("AttributeValue", null, null);
		db.close();
	}

	// ***********************************AssetCategory Table Methods***********************************

	public Cursor getAllCategories() {
		// Returns every inv_Category row as an open cursor for the caller to close.
		String query = "SELECT * from inv_Category";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});

		return myCursor;
	}

	/**
	 * Inserts all categories in one transaction; a failure on any row keeps none, and the database
	 * is closed after the transaction ends.
	 */
	public void InsertCategories(List<inv_Category> Categories) {
		SQLiteDatabase db = dao.getWritableDatabase();
		try {
			db.beginTransaction();
			for (inv_Category c : Categories) {
				ContentValues values = new ContentValues();
				values.put("CategoryRowId", String.valueOf(c.categoryRowId));
				values.put("AssetTypeRowId", String.valueOf(c.assetTypeRowId));
				values.put("CategoryName", String.valueOf(c.categoryName));

				db.insert("inv_Category", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Matches AssetTypeRowId as text, so the argument must match what String.valueOf wrote in
	 * InsertCategories, for example "12" for 12L. An empty result gives an empty list.
	 */
	public List<inv_Category> getCategoryByAssetTypeId(String AssetTypeId) {
		List<inv_Category> categories = new ArrayList<inv_Category>();
		String query = "SELECT * from inv_Category WHERE AssetTypeRowId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(AssetTypeId) });

		if (myCursor.moveToFirst()) {
			do {
				inv_Category c = new inv_Category();

				String assetTypeRowId = myCursor.getString(myCursor.getColumnIndex("AssetTypeRowId"));
				if (assetTypeRowId.isEmpty() == false && assetTypeRowId.equals("null") == false) {
					c.assetTypeRowId = Long.valueOf(assetTypeRowId);
				}

				String categoryRowId = myCursor.getString(myCursor.getColumnIndex("CategoryRowId"));
				if (categoryRowId.isEmpty() == false && categoryRowId.equals("null") == false) {
					c.categoryRowId = Long.valueOf(categoryRowId);
				}

				c.categoryName = myCursor.getString(myCursor.getColumnIndex("CategoryName"));

				categories.add(c);
			} while (myCursor.moveToNext());
		}

		myCursor.close();

		return categories;
	}

	public void clearAllCategories() {
		// Deletes every category, then closes the database handle.
		SQLiteDatabase db = dao.getWritableDatabase();

		db.delete("inv_Category", null, null);
		db.close();
	}

	// ***********************************BatchTable Methods***********************************
	public inv_ImportCapturedAssets getBatchDetails() {
		Cursor myCursor = null;
		inv_ImportCapturedAssets mobile_BatchDetails = null;
		// Reads only the first row of the batch table with no filter, so when several batches
		// exist, which one is returned depends on SQLite's row order. An empty table returns null.
		String query = "SELECT * from inv_ImportCapturedAssets";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] {});
		try {
			if (myCursor.moveToFirst()) {
				// The object is created before any field is parsed, so if a later parse throws,
				// the catch below returns this partly filled object instead of null.
				mobile_BatchDetails = new inv_ImportCapturedAssets();
				String temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.batchId = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("HHID"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.hHID = Long.valueOf(temp);
				}
				mobile_BatchDetails.HandheldName = myCursor.getString(myCursor.getColumnIndex("HandheldName"));

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					// Parses the text createBatch wrote with the same formatter. A ParseException
					// jumps to the catch and leaves the remaining fields unset.
					mobile_BatchDetails.CapturedDate = sdf.parse(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("TotalCapturedAssets"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.totalCapturedAssets = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("TotalImported"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.totalImported = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("TotalExpected"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.totalExpected = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("Status"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.Status = Long.valueOf(temp);
				}
				mobile_BatchDetails.field1Name = myCursor.getString(myCursor.getColumnIndex("Field1Name"));
				mobile_BatchDetails.field2Name = myCursor.getString(myCursor.getColumnIndex("Field2Name"));
				mobile_BatchDetails.field3Name = myCursor.getString(myCursor.getColumnIndex("Field3Name"));
				temp = myCursor.getString(myCursor.getColumnIndex("Type"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					// Byte.valueOf accepts only -128 to 127; any other text throws
					// NumberFormatException, which the catch absorbs, leaving Type unset.
					mobile_BatchDetails.Type = Byte.valueOf(temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myCursor.close();
		}
		return mobile_BatchDetails;
	}

	/**
	 * Same mapping as getBatchDetails but limited to one Type, bound as decimal text, so 2 matches
	 * a row whose Type was saved by createBatch as "2". Returns null when no batch has that type,
	 * and the first row when several do.
	 */
	public inv_ImportCapturedAssets SelectByType(int type) {
		Cursor myCursor = null;
		inv_ImportCapturedAssets mobile_BatchDetails = null;
		String query = "SELECT * from inv_ImportCapturedAssets WHERE Type=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(type) });
		try {
			if (myCursor.moveToFirst()) {
				mobile_BatchDetails = new inv_ImportCapturedAssets();
				String temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.batchId = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("HHID"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.hHID = Long.valueOf(temp);
				}
				mobile_BatchDetails.HandheldName = myCursor.getString(myCursor.getColumnIndex("HandheldName"));

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.CapturedDate = sdf.parse(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("TotalCapturedAssets"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.totalCapturedAssets = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("TotalImported"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.totalImported = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("TotalExpected"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.totalExpected = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("Status"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.Status = Long.valueOf(temp);
				}
				mobile_BatchDetails.field1Name = myCursor.getString(myCursor.getColumnIndex("Field1Name"));
				mobile_BatchDetails.field2Name = myCursor.getString(myCursor.getColumnIndex("Field2Name"));
				mobile_BatchDetails.field3Name = myCursor.getString(myCursor.getColumnIndex("Field3Name"));
				temp = myCursor.getString(myCursor.getColumnIndex("Type"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					mobile_BatchDetails.Type = Byte.valueOf(temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myCursor.close();
		}
		return mobile_BatchDetails;
	}

	/**
	 * Inserts one batch row inside a transaction, writing BatchId explicitly rather than letting
	 * SQLite assign it. CapturedDate must be non-null: formatting null throws, the catch prints
	 * it, the transaction is not marked successful, and nothing is inserted.
	 */
	public void createBatch(inv_ImportCapturedAssets om) {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("BatchId", String.valueOf(om.batchId));
			values.put("HHID", String.valueOf(om.hHID));
			values.put("HandheldName", String.valueOf(om.HandheldName));
			// Written with the shared formatter so that getBatchDetails and SelectByType can parse
			// it back.
			values.put("CapturedDate", sdf.format(om.CapturedDate));
			values.put("TotalCapturedAssets", String.valueOf(om.totalCapturedAssets));
			values.put("TotalImported", String.valueOf(om.totalImported));
			values.put("TotalExpected", String.valueOf(om.totalExpected));
			values.put("Status", String.valueOf(om.Status));
			values.put("Field1Name", String.valueOf(om.field1Name));
			values.put("Field2Name", String.valueOf(om.field2Name));
			values.put("Field3Name", String.valueOf(om.field3Name));
			values.put("Type", String.valueOf(om.Type));

			db.insert("inv_ImportCapturedAssets", null, values);
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Rewrites every column except BatchId on the row whose BatchId matches, and returns the
	 * number of rows changed, 0 when no such batch exists. There is no try block, so a null
	 * CapturedDate throws out to the caller before any update runs.
	 */
	public int UpdateBatch(inv_ImportCapturedAssets mobile_AppliedAssets) {
		SQLiteDatabase db = dao.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("HHID", String.valueOf(mobile_AppliedAssets.hHID));
		values.put("HandheldName", String.valueOf(mobile_AppliedAssets.HandheldName));
		values.put("CapturedDate", sdf.format(mobile_AppliedAssets.CapturedDate));
		values.put("TotalCapturedAssets", String.valueOf(mobile_AppliedAssets.totalCapturedAssets));
		values.put("TotalImported", String.valueOf(mobile_AppliedAssets.totalImported));
		values.put("TotalExpected", String.valueOf(mobile_AppliedAssets.totalExpected));
		values.put("Status", String.valueOf(mobile_AppliedAssets.Status));
		values.put("Field1Name", String.valueOf(mobile_AppliedAssets.field1Name));
		values.put("Field2Name", String.valueOf(mobile_AppliedAssets.field2Name));
		values.put("Field3Name", String.valueOf(mobile_AppliedAssets.field3Name));
		values.put("Type", String.valueOf(mobile_AppliedAssets.Type));

		int item = db.update("inv_ImportCapturedAssets", values, "BatchId=?",
				new String[] { String.valueOf(mobile_AppliedAssets.batchId) });
		return item;
	}

	/**
	 * Removes every batch row and returns how many were deleted; captured assets in
	 * inv_HandheldCapturedAssets are not touched.
	 */
	public int delete() {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_ImportCapturedAssets", null, null);
		return item;
	}

	/**
	 * Replaces the Brand list. The delete SQL runs before the transaction begins, then each brand
	 * is inserted inside it. One ContentValues is reused and each put overwrites its single
	 * "Brand" key, so every insert carries only the current string.
	 */
	public void InsertBrands(List<String> brands) {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.execSQL("Delete from  Brand; DELETE FROM SQLITE_SEQUENCE WHERE name='Brand'");
		ContentValues values = new ContentValues();
		db.beginTransaction();
		for (String temp : brands) {
			values.put("Brand", temp);
			db.insert("Brand", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/**
	 * Same replace-then-insert pattern as InsertBrands, applied to the Model table and its Model
	 * column.
	 */
	public void InsertModel(List<String> models) {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.execSQL("Delete from  Model; DELETE FROM SQLITE_SEQUENCE WHERE name='Model'");
		ContentValues values = new ContentValues();
		db.beginTransaction();
		for (String temp : models) {
			values.put("Model", temp);
			db.insert("Model", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/**
	 * Same replace-then-insert pattern as InsertBrands, applied to the Color table and its Color
	 * column.
	 */
	public void InsertColor(List<String> colors) {
		SQLiteDatabase db = dao.getWritableDatabase();
		db.execSQL("Delete from  Color; DELETE FROM SQLITE_SEQUENCE WHERE name='Color'");
		ContentValues values = new ContentValues();
		db.beginTransaction();
		for (String temp : colors) {
			values.put("Color", temp);
			db.insert("Color", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	// *************AssetTable Methods***********************************
	public List<inv_HandheldCapturedAsset> getAllCapturedAssetsByAssetId(String handheldCapturedAssetId) {
		// Returns every row carrying this HandheldCapturedAssetId, since CreateCopy can store
		// several rows under one id. Any exception ends the loop and returns the rows mapped so
		// far.
		Cursor myCursor = null;
		List<inv_HandheldCapturedAsset> handheldCapturedAssets = new ArrayList<inv_HandheldCapturedAsset>();
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(handheldCapturedAssetId) });
		try {
			if (myCursor.moveToFirst()) {
				do {
					inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();

					// Column names and fields differ in several places: ItemTypeId fills
					// HHAssetType, AssetReferenceID fills RefId, Error fills ErrorText and
					// SegmentId fills CategoryId. The same pairing is used by every writer and
					// reader in this class.
					String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HandheldCapturedAssetId = temp;
					}

					temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.BatchId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.ItemRowId = Long.valueOf(temp);
					}

					// Plain text columns are copied without the empty or "null" test, so a column
					// createItem stored as SQL NULL simply comes back as null here.
					ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HHAssetType = Long.valueOf(temp);
					}

					ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
					ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

					temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.LocationId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.AssetStatus = Integer.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						// createItem stores these flags as String.valueOf of the Boolean, "true"
						// or "false", so Boolean.valueOf restores them exactly.
						ca.CapturedviaEPC = Boolean.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaBarcode = Boolean.valueOf(temp);
					}

					ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
					ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

					temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.EmployeeId = Long.valueOf(temp);
					}

					ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

					temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						// Both date columns were written with sdf or as "null"; the "null" case is
						// skipped, and an unparseable date throws into the catch below.
						ca.CheckOutDate = sdf.parse(temp);
					}

					ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
					ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
					ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

					ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
					ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
					ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
					ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
					ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
					ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
					ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
					ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.itemConditionId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.PMDueDate = sdf.parse(temp);
					}

					ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
					// _id is SQLite's row key; it is copied so the object can later be passed to
					// updateItem or Create, which match on it.
					ca._id = myCursor.getLong(myCursor.getColumnIndex("_id"));
					ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
					ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
					temp = myCursor.getString(myCursor.getColumnIndex("UsefulLifeType"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.UsedfulTypeId = Long.valueOf(temp);
					}
					// createItem writes "" for a null useful life, and the isEmpty test skips that
					// case, so the field stays null on the way back.
					temp = myCursor.getString(myCursor.getColumnIndex("UsefulLife"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.Usedful = Double.valueOf(temp);
					}

					handheldCapturedAssets.add(ca);
				} while (myCursor.moveToNext());
			}
			// The cursor is closed on both the normal and the exception path.
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return handheldCapturedAssets;
	}

	/**
	 * Maps every captured asset of one batch, with the batch id bound as decimal text. _id is not
	 * copied here, so these objects do not carry the row key that
	 * updateItem(inv_HandheldCapturedAsset) and Create match on; an error stops mapping and
	 * returns the rows read so far.
	 */
	public List<inv_HandheldCapturedAsset> SelectByBatchId(long batchId) {
		Cursor myCursor = null;
		List<inv_HandheldCapturedAsset> handheldCapturedAssets = new ArrayList<inv_HandheldCapturedAsset>();
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE BatchId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId) });
		try {
			if (myCursor.moveToFirst()) {
				do {
					inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();

					String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HandheldCapturedAssetId = temp;
					}

					temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.BatchId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.ItemRowId = Long.valueOf(temp);
					}

					ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HHAssetType = Long.valueOf(temp);
					}

					ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
					ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

					temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.LocationId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.AssetStatus = Integer.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaEPC = Boolean.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaBarcode = Boolean.valueOf(temp);
					}

					ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
					ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

					temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.EmployeeId = Long.valueOf(temp);
					}

					ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

					temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CheckOutDate = sdf.parse(temp);
					}

					ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
					ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
					ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

					ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
					ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
					ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
					ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
					ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
					ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
					ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
					ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.itemConditionId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.PMDueDate = sdf.parse(temp);
					}

					ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
					ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
					ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
					temp = myCursor.getString(myCursor.getColumnIndex("UsefulLifeType"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.UsedfulTypeId = Long.valueOf(temp);
					}
					temp = myCursor.getString(myCursor.getColumnIndex("UsefulLife"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.Usedful = Double.valueOf(temp);
					}

					handheldCapturedAssets.add(ca);
				} while (myCursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myCursor.close();
		}

		return handheldCapturedAssets;
	}

	/**
	 * Same full mapping as SelectByBatchId, narrowed to one status and also copying _id. The
	 * status is bound as its String.valueOf text, so the AssetStatus column must hold exactly that
	 * text for rows to match.
	 */
	public List<inv_HandheldCapturedAsset> SelectAssetsByStatus(long batchId, AffixBatchDetail.CaptureStatus status) {
		Cursor myCursor = null;
		List<inv_HandheldCapturedAsset> handheldCapturedAssets = new ArrayList<inv_HandheldCapturedAsset>();
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE BatchId=? AND AssetStatus=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId), String.valueOf(status) });
		try {
			if (myCursor.moveToFirst()) {
				do {
					inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();

					String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HandheldCapturedAssetId = temp;
					}

					temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.BatchId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.ItemRowId = Long.valueOf(temp);
					}

					ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HHAssetType = Long.valueOf(temp);
					}

					ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
					ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

					temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.LocationId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.AssetStatus = Integer.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaEPC = Boolean.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaBarcode = Boolean.valueOf(temp);
					}

					ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
					ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

					temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.EmployeeId = Long.valueOf(temp);
					}

					ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

					temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CheckOutDate = sdf.parse(temp);
					}

					ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
					ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
					ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

					ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
					ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
					ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
					ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
					ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
					ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
					ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
					ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.itemConditionId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.PMDueDate = sdf.parse(temp);
					}

					ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
					ca._id = myCursor.getLong(myCursor.getColumnIndex("_id"));
					ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
					ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
					temp = myCursor.getString(myCursor.getColumnIndex("UsefulLifeType"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.UsedfulTypeId = Long.valueOf(temp);
					}
					temp = myCursor.getString(myCursor.getColumnIndex("UsefulLife"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.Usedful = Double.valueOf(temp);
					}

					handheldCapturedAssets.add(ca);
				} while (myCursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myCursor.close();
		}

		return handheldCapturedAssets;
	}

	public Cursor SelectItemsByStatus(long batchId, AffixBatchDetail.CaptureStatus status) {
		Cursor myCursor = null;
		SQLiteDatabase db = dao.getReadableDatabase();

		// Asking for Done also returns EditMode rows, so items being edited still appear among
		// finished ones; any other status matches only itself.
		if (status == AffixBatchDetail.CaptureStatus.Done) {
			// Only the columns a list needs are selected, and _id comes first; the cursor is
			// returned open.
			String query = "SELECT _id,BatchId,HandheldCapturedAssetId,HHAssetId,ItemTypeId,locationId,AssetDescription from "
					+ "inv_HandheldCapturedAssets WHERE BatchId=? AND (AssetStatus=? OR AssetStatus=?)";

			myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId), String.valueOf(status),
					String.valueOf(AffixBatchDetail.CaptureStatus.EditMode) });
		} else {
			String query = "SELECT _id,BatchId,HandheldCapturedAssetId,HHAssetId,ItemTypeId,locationId,AssetDescription from "
					+ "inv_HandheldCapturedAssets WHERE BatchId=? AND AssetStatus=?";

			myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId), String.valueOf(status) });
		}

		return myCursor;
	}

	public Cursor SelectFieldByItemTypes(String table_name, String AditionalField) {
		// the table name doubles as the column name; only the search text can be bound
		String query = "SELECT _id," + table_name + " from " + table_name + " WHERE " + table_name + " LIKE ? ";
		SQLiteDatabase db = dao.getReadableDatabase();
		// The search text is wrapped in % on both sides, so it matches anywhere in the value; "ap"
		// finds "Apple" and "Grape", as SQLite LIKE ignores ASCII letter case by default. The
		// layout fits tables such as Brand, Model and Color, whose single value column shares the
		// table's name.
		Cursor myCursor = db.rawQuery(query, new String[] { "%" + AditionalField + "%" });

		return myCursor;
	}

	public Cursor SelectItemsByStatus_g_ItemType_Location_Description(long batchId, AffixBatchDetail.CaptureStatus status) {
		Cursor myCursor = null;
		SQLiteDatabase db = dao.getReadableDatabase();

		// The Done case again includes EditMode rows before grouping.
		if (status == AffixBatchDetail.CaptureStatus.Done) {
			// GROUP BY merges rows sharing item type, location and description into one line. The
			// bare _id and BatchId columns then come from one arbitrary row of each group, as
			// SQLite allows.
			String query = "SELECT _id,BatchId,ItemTypeId,locationId,AssetDescription from inv_HandheldCapturedAssets WHERE "
					+ "BatchId=? AND (AssetStatus=? OR AssetStatus=?) GROUP BY ItemTypeId,locationId,AssetDescription";

			myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId), String.valueOf(status),
					String.valueOf(AffixBatchDetail.CaptureStatus.EditMode) });
		} else {
			String query = "SELECT _id,BatchId,ItemTypeId,locationId,AssetDescription from inv_HandheldCapturedAssets WHERE "
					+ "BatchId=? AND AssetStatus=? GROUP BY ItemTypeId,locationId,AssetDescription";

			myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId), String.valueOf(status) });
		}

		return myCursor;
	}

	/**
	 * Lists one batch's Done and EditMode rows through joins with inv_ItemType and inv_Location,
	 * so the sort levels may name columns of those tables. Rows whose type or location has no
	 * match in them are left out. The status argument and EditMode are both bound, so passing
	 * EditMode simply repeats the same test.
	 */
	public Cursor SelectItemsByStatus_g_HHAssetId(long batchId, AffixBatchDetail.CaptureStatus status, List<SortLevel> orderByValues) {
		Cursor myCursor = null;
		SQLiteDatabase db = dao.getReadableDatabase();

		String StringOrderBY = "";
		boolean FirstTime = true;

		// the first level is always taken; later levels are skipped while still unselected
		for (SortLevel temp : orderByValues) {
			if (FirstTime == true) {
				// Levels (colA, ASC), (SELECT, ASC) and (colB, DESC) produce "colA ASC,colB DESC".
				// Content and Order go into the SQL text as they are, so they must be valid column
				// and direction words. An empty list leaves "ORDER BY " with nothing after it, and
				// rawQuery throws SQLiteException.
				StringOrderBY += temp.Content + " " + temp.Order;
				FirstTime = false;
			} else {
				if (!temp.Content.equals("SELECT"))
					StringOrderBY += "," + temp.Content + " " + temp.Order;
			}
		}

		String query = "SELECT inv_HandheldCapturedAssets._id,inv_HandheldCapturedAssets.BatchId,inv_HandheldCapturedAssets.HandheldCapturedAssetId,"
				+ "inv_HandheldCapturedAssets.HHAssetId,inv_HandheldCapturedAssets.ItemTypeId,inv_HandheldCapturedAssets.locationId,"
				+ "inv_HandheldCapturedAssets.AssetDescription from inv_HandheldCapturedAssets"
				+ " INNER JOIN inv_ItemType ON inv_HandheldCapturedAssets.ItemTypeId=inv_ItemType.ItemTypeId"
				+ " INNER JOIN inv_Location ON inv_HandheldCapturedAssets.locationId=inv_Location.locationId"
				+ " WHERE inv_HandheldCapturedAssets.BatchId=? AND (inv_HandheldCapturedAssets.AssetStatus=? OR inv_HandheldCapturedAssets.AssetStatus=?)"
				+ " ORDER BY " + StringOrderBY;

		myCursor = db.rawQuery(query, new String[] { String.valueOf(batchId), String.valueOf(status),
				String.valueOf(AffixBatchDetail.CaptureStatus.EditMode) });

		return myCursor;
	}

	/**
	 * Works like the batch variant but across all batches. It groups by item type, location,
	 * description and reference id, and it also returns AssetReferenceID and Error for display.
	 */
	public Cursor SelectItemsByStatus_g_ItemType_Location_Description(AffixBatchDetail.CaptureStatus status, List<SortLevel> orderByValues) {
		Cursor myCursor = null;
		SQLiteDatabase db = dao.getReadableDatabase();

		String StringOrderBY = "";
		boolean FirstTime = true;

		// the first level is always taken; later levels are skipped while still unselected
		for (SortLevel temp : orderByValues) {
			if (FirstTime == true) {
				// Builds the same ORDER BY text as in SelectItemsByStatus_g_HHAssetId, so an empty
				// list fails there in the same way.
				StringOrderBY += temp.Content + " " + temp.Order;
				FirstTime = false;
			} else {
				if (!temp.Content.equals("SELECT"))
					StringOrderBY += "," + temp.Content + " " + temp.Order;
			}
		}

		String query = "SELECT inv_HandheldCapturedAssets._id,inv_HandheldCapturedAssets.BatchId,inv_HandheldCapturedAssets.ItemTypeId,"
				+ "inv_HandheldCapturedAssets.locationId,inv_HandheldCapturedAssets.AssetDescription,inv_HandheldCapturedAssets.AssetReferenceID,"
				+ "inv_HandheldCapturedAssets.Error from inv_HandheldCapturedAssets"
				+ " INNER JOIN inv_ItemType ON inv_HandheldCapturedAssets.ItemTypeId=inv_ItemType.ItemTypeId"
				+ " INNER JOIN inv_Location ON inv_HandheldCapturedAssets.locationId=inv_Location.locationId"
				+ " WHERE inv_HandheldCapturedAssets.AssetStatus=? OR inv_HandheldCapturedAssets.AssetStatus=?"
				+ " GROUP BY inv_HandheldCapturedAssets.ItemTypeId,inv_HandheldCapturedAssets.locationId,"
				+ "inv_HandheldCapturedAssets.AssetDescription,inv_HandheldCapturedAssets.AssetReferenceID ORDER BY " + StringOrderBY;

		// The WHERE clause holds only the two OR-ed status tests, so no parentheses are needed
		// before GROUP BY.
		myCursor = db.rawQuery(query, new String[] { String.valueOf(status), String.valueOf(AffixBatchDetail.CaptureStatus.EditMode) });

		return myCursor;
	}

	/**
	 * Returns the members of one group from the grouped queries above, matching all four keys
	 * exactly and a single status, with no EditMode widening. Rows whose AssetReferenceID is SQL
	 * NULL, as createItem stores a null RefId, never satisfy the equality; a null refId argument
	 * is bound as "null" and matches only that text.
	 */
	public Cursor SelectItemType_Location_Description(String assetType, String location, String description, String refId,
			AffixBatchDetail.CaptureStatus status) {
		Cursor myCursor = null;
		String query = "SELECT _id,BatchId,HandheldCapturedAssetId,HHAssetId,ItemTypeId,locationId,AssetDescription,AssetReferenceID,Error from "
				+ "inv_HandheldCapturedAssets WHERE ItemTypeId=? AND locationId=? AND AssetDescription=?AND AssetReferenceID=? AND AssetStatus=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { String.valueOf(assetType), String.valueOf(location), String.valueOf(description), String.valueOf(refId),
				String.valueOf(status) });
		return myCursor;
	}

	public Cursor MoveToFirstCurser() {
		// Binds the text "null", which createItem writes when an asset has no
		// HandheldCapturedAssetId. The cursor therefore holds the assets saved without one,
		// positioned on the first such row if any exists, and the caller must close it.
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { "null" });
		myCursor.moveToFirst();
		return myCursor;
	}

	/**
	 * True when at least one row carries this HandheldCapturedAssetId; a null id is bound as
	 * "null" and finds assets saved without an id.
	 */
	public boolean isAdded(inv_HandheldCapturedAsset ca) {
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(ca.HandheldCapturedAssetId) });
		if (myCursor.getCount() > 0) {
			myCursor.close();
			return true;
		} else {
			myCursor.close();
			return false;
		}
	}

	/**
	 * Acts as an upsert keyed on _id. An existing row is overwritten through updateItem and the
	 * method returns false; otherwise createItem inserts a new row, SQLite assigns a fresh _id,
	 * and the method returns true. Both paths write a new TimeStamp.
	 */
	public boolean Create(inv_HandheldCapturedAsset ca) {
		String query = "SELECT _id from inv_HandheldCapturedAssets WHERE _id=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(ca._id) });
		boolean flag;
		if (myCursor.getCount() > 0)
			flag = true;
		else
			flag = false;
		myCursor.close();

		if (flag) {
			updateItem(ca);
			return false;
		} else {
			createItem(ca);
			return true;
		}
	}

	/**
	 * Looks for an existing row by HandheldCapturedAssetId, but updates only when the AutoAssetId
	 * setting also reads "true", in any letter case. In every other case it inserts, so a second
	 * row with the same HandheldCapturedAssetId can be created. The update itself targets ca._id,
	 * not the id checked here.
	 */
	public boolean CreateCopy(inv_HandheldCapturedAsset ca) {
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(ca.HandheldCapturedAssetId) });
		boolean flag;
		if (myCursor.getCount() > 0)
			flag = true;
		else
			flag = false;
		myCursor.close();

		if (flag && Boolean.valueOf(dao.getValue(DatabaseHelper.SettingKey.AutoAssetId))) {
			updateItem(ca);
			return false;
		} else {
			createItem(ca);
			return true;
		}
	}

	public void createItem(inv_HandheldCapturedAsset ca) {
		// The new row's stamp is one above the highest existing stamp: stamps 1, 4 and 9 give 10,
		// and an empty table gives 1. It is read before the insert, so two writers interleaving
		// could both take the same value.
		long timeStamp = GetLastTimeStamp() + 1;
		SQLiteDatabase db = dao.getWritableDatabase();
		ContentValues values = new ContentValues();
		// A null HandheldCapturedAssetId is stored as "null", the text MoveToFirstCurser looks
		// for.
		values.put("HandheldCapturedAssetId", String.valueOf(ca.HandheldCapturedAssetId));
		values.put("BatchId", String.valueOf(ca.BatchId));
		values.put("ItemRowId", String.valueOf(ca.ItemRowId));
		// Text fields like this go in unchanged, so a null becomes SQL NULL, unlike the
		// String.valueOf columns, which hold the text "null".
		values.put("HHAssetId", ca.HHAssetId);
		values.put("ItemTypeId", String.valueOf(ca.HHAssetType));
		values.put("AssetDescription", ca.AssetDescription);
		values.put("AssetReferenceID", ca.RefId);
		values.put("locationId", String.valueOf(ca.LocationId));
		values.put("AssetStatus", String.valueOf(ca.AssetStatus));
		values.put("CapturedviaEPC", String.valueOf(ca.CapturedviaEPC));
		values.put("CapturedviaBarcode", String.valueOf(ca.CapturedviaBarcode));
		values.put("Barcode", ca.Barcode);
		values.put("EPC", ca.EPC);
		values.put("EmployeeId", String.valueOf(ca.EmployeeId));
		values.put("ModifiedDate", String.valueOf(ca.ModifiedDate));
		// A missing date is written as "null" so the readers skip it; a present one uses the
		// shared formatter.
		values.put("CheckOutDate", ca.CheckOutDate != null ? sdf.format(ca.CheckOutDate) : String.valueOf(ca.CheckOutDate));
		values.put("Field1", ca.Field1);
		values.put("Field2", ca.Field2);
		values.put("Field3", ca.Field3);
		values.put("Manufacturer", ca.Manufacturer);
		values.put("Model", ca.Model);
		values.put("SN", ca.SN);
		values.put("MACAddress", ca.MACAddress);
		values.put("Color", ca.color);
		values.put("ParentId", ca.ParentId);
		values.put("Latitude", ca.Latitude);
		values.put("Longitude", ca.Longitude);
		values.put("ItemConditionId", String.valueOf(ca.itemConditionId));
		values.put("PMDueDate", ca.PMDueDate != null ? sdf.format(ca.PMDueDate) : String.valueOf(ca.PMDueDate));
		values.put("Error", ca.ErrorText);
		values.put("AvailabilityId", ca.AvailabilityId);
		values.put("SegmentId", ca.CategoryId);
		// Stored as decimal text; selectAssetByLastTimeStamp casts it back to INTEGER because
		// compared as text "9" would sort above "10".
		values.put("TimeStamp", String.valueOf(timeStamp));
		// An absent useful life is stored as "", which the readers' isEmpty test skips.
		values.put("UsefulLife", ca.Usedful == null ? "" : ca.Usedful.toString());
		values.put("UsefulLifeType", ca.UsedfulTypeId == null ? "" : ca.UsedfulTypeId.toString());

		// _id is not supplied, so SQLite assigns the row key; the insert runs outside any
		// transaction, and a failure is reported only by insert's return value, which is ignored.
		db.insert("inv_HandheldCapturedAssets", null, values);
	}

	/**
	 * Inserts each asset with the same column mapping as createItem. The maximum stamp is read
	 * once and then incremented per row, so with a current maximum of 9 three assets get 10, 11
	 * and 12 in list order. There is no transaction, so each insert stands alone and an empty list
	 * writes nothing.
	 */
	public void createItems(List<inv_HandheldCapturedAsset> assets) {
		long timeStamp = GetLastTimeStamp() + 1;
		SQLiteDatabase db = dao.getWritableDatabase();
		for (inv_HandheldCapturedAsset ca : assets) {
			ContentValues values = new ContentValues();
			values.put("HandheldCapturedAssetId", String.valueOf(ca.HandheldCapturedAssetId));
			values.put("BatchId", String.valueOf(ca.BatchId));
			values.put("ItemRowId", String.valueOf(ca.ItemRowId));
			values.put("HHAssetId", ca.HHAssetId);
			values.put("ItemTypeId", String.valueOf(ca.HHAssetType));
			values.put("AssetDescription", ca.AssetDescription);
			values.put("AssetReferenceID", ca.RefId);
			values.put("locationId", String.valueOf(ca.LocationId));
			values.put("AssetStatus", String.valueOf(ca.AssetStatus));
			values.put("CapturedviaEPC", String.valueOf(ca.CapturedviaEPC));
			values.put("CapturedviaBarcode", String.valueOf(ca.CapturedviaBarcode));
			values.put("Barcode", ca.Barcode);
			values.put("EPC", ca.EPC);
			values.put("EmployeeId", String.valueOf(ca.EmployeeId));
			values.put("ModifiedDate", String.valueOf(ca.ModifiedDate));
			values.put("CheckOutDate", ca.CheckOutDate != null ? sdf.format(ca.CheckOutDate) : String.valueOf(ca.CheckOutDate));
			values.put("Field1", ca.Field1);
			values.put("Field2", ca.Field2);
			values.put("Field3", ca.Field3);
			values.put("Manufacturer", ca.Manufacturer);
			values.put("Model", ca.Model);
			values.put("SN", ca.SN);
			values.put("MACAddress", ca.MACAddress);
			values.put("Color", ca.color);
			values.put("ParentId", ca.ParentId);
			values.put("Latitude", ca.Latitude);
			values.put("Longitude", ca.Longitude);
			values.put("ItemConditionId", String.valueOf(ca.itemConditionId));
			values.put("PMDueDate", ca.PMDueDate != null ? sdf.format(ca.PMDueDate) : String.valueOf(ca.PMDueDate));
			values.put("Error", ca.ErrorText);
			values.put("AvailabilityId", ca.AvailabilityId);
			values.put("SegmentId", ca.CategoryId);
			values.put("TimeStamp", String.valueOf(timeStamp++));
			values.put("UsefulLife", ca.Usedful == null ? "" : ca.Usedful.toString());
			values.put("UsefulLifeType", ca.UsedfulTypeId == null ? "" : ca.UsedfulTypeId.toString());

			db.insert("inv_HandheldCapturedAssets", null, values);
		}
	}

	/**
	 * The argument is matched against HandheldCapturedAssetId; the result is true when at least
	 * one row carries it.
	 */
	public boolean IsItemPresent(String description) {
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(description) });
		if (myCursor.getCount() > 0) {
			myCursor.close();
			return true;
		} else {
			myCursor.close();
			return false;
		}
	}

	/**
	 * True when any captured asset has exactly this barcode. A null argument is bound as "null",
	 * while a barcode stored from null is SQL NULL, so the two do not match.
	 */
	public boolean isBarcodePresent(String barcode) {
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE Barcode=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(barcode) });

		if (myCursor.getCount() > 0) {
			myCursor.close();
			return true;
		} else {
			myCursor.close();
			return false;
		}
	}

	/**
	 * True when any captured asset has exactly this EPC value; matching is exact and
	 * case-sensitive, and a null argument binds the text "null".
	 */
	public boolean isTagIDPresent(String tagID) {
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE EPC=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(tagID) });

		if (myCursor.getCount() > 0) {
			myCursor.close();
			return true;
		} else {
			myCursor.close();
			return false;
		}
	}

	// the result reflects only the last matching row
	public boolean containsTagID(String _id, String tagID) {
		// _id is compared as text against getString(0), so "7" matches row 7. The query has no
		// ORDER BY, so with rows 7 and 3 sharing the tag the result is true if 3 is read last and
		// false if 7 is. No matching row gives false.
		String query = "SELECT _id from inv_HandheldCapturedAssets WHERE EPC=?";
		boolean flag = false;
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(tagID) });
		if (myCursor.moveToFirst()) {
			do {
				flag = !_id.equals(myCursor.getString(0));
			} while (myCursor.moveToNext());
		}
		myCursor.close();
		return flag;
	}

	/**
	 * Same rule as containsTagID, applied to MACAddress: no match gives false, and otherwise the
	 * last row read decides by comparing its _id text with the given _id.
	 */
	public boolean containsMACAddress(String _id, String macAddr) {
		String query = "SELECT _id from inv_HandheldCapturedAssets WHERE MACAddress=?";
		boolean flag = false;
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(macAddr) });
		if (myCursor.moveToFirst()) {
			do {
				flag = !_id.equals(myCursor.getString(0));
			} while (myCursor.moveToNext());
		}
		myCursor.close();

		return flag;
	}

	/**
	 * Same rule as containsTagID, applied to the SN column; an empty result gives false.
	 */
	public boolean containsSerialNumber(String _id, String serialCode) {
		String query = "SELECT _id from inv_HandheldCapturedAssets WHERE SN=?";
		boolean flag = false;
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { String.valueOf(serialCode) });
		if (myCursor.moveToFirst()) {
			do {
				flag = !_id.equals(myCursor.getString(0));
			} while (myCursor.moveToNext());
		}
		myCursor.close();

		return flag;
	}

	/**
	 * Rewrites every column of the row whose _id matches ca._id and returns the number of rows
	 * changed, 0 when none matches. A fresh TimeStamp is assigned, so the edited row becomes the
	 * one selectAssetByLastTimeStamp returns.
	 */
	public int updateItem(inv_HandheldCapturedAsset ca) {
		long timeStamp = GetLastTimeStamp() + 1;

		SQLiteDatabase db = dao.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("HandheldCapturedAssetId", String.valueOf(ca.HandheldCapturedAssetId));
		values.put("BatchId", String.valueOf(ca.BatchId));
		values.put("ItemRowId", String.valueOf(ca.ItemRowId));
		values.put("HHAssetId", ca.HHAssetId);
		values.put("AssetReferenceID", ca.RefId);
		values.put("ItemTypeId", String.valueOf(ca.HHAssetType));
		values.put("AssetDescription", ca.AssetDescription);
		values.put("locationId", String.valueOf(ca.LocationId));
		values.put("AssetStatus", String.valueOf(ca.AssetStatus));
		values.put("CapturedviaEPC", String.valueOf(ca.CapturedviaEPC));
		values.put("CapturedviaBarcode", String.valueOf(ca.CapturedviaBarcode));
		values.put("Barcode", ca.Barcode);
		values.put("EPC", ca.EPC);
		values.put("EmployeeId", String.valueOf(ca.EmployeeId));
		values.put("ModifiedDate", String.valueOf(ca.ModifiedDate));
		values.put("CheckOutDate", ca.CheckOutDate != null ? sdf.format(ca.CheckOutDate) : String.valueOf(ca.CheckOutDate));
		values.put("Field1", ca.Field1);
		values.put("Field2", ca.Field2);
		values.put("Field3", ca.Field3);
		values.put("Manufacturer", ca.Manufacturer);
		values.put("Model", ca.Model);
		values.put("SN", ca.SN);
		values.put("MACAddress", ca.MACAddress);
		values.put("Color", ca.color);
		values.put("ParentId", ca.ParentId);
		values.put("Latitude", ca.Latitude);
		values.put("Longitude", ca.Longitude);
		values.put("ItemConditionId", String.valueOf(ca.itemConditionId));
		values.put("PMDueDate", ca.PMDueDate != null ? sdf.format(ca.PMDueDate) : String.valueOf(ca.PMDueDate));
		values.put("Error", ca.ErrorText);
		values.put("AvailabilityId", ca.AvailabilityId);
		values.put("SegmentId", ca.CategoryId);
		values.put("TimeStamp", String.valueOf(timeStamp));
		values.put("UsefulLife", ca.Usedful == null ? "" : ca.Usedful.toString());
		values.put("UsefulLifeType", ca.UsedfulTypeId == null ? "" : ca.UsedfulTypeId.toString());

		// The match is on _id alone, so the object must carry the row key, as the readers that
		// copy _id provide.
		int item = db.update("inv_HandheldCapturedAssets", values, "_id=?", new String[] { String.valueOf(ca._id) });
		return item;
	}

	/**
	 * Changes only the Error column of the row with this _id and leaves TimeStamp alone. A null
	 * ErrorText is stored as the text "null", and readers then return that text in ErrorText.
	 */
	public int updateItem(Long itemID, String ErrorText) {

		SQLiteDatabase db = dao.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put("Error", String.valueOf(ErrorText));
		int item = db.update("inv_HandheldCapturedAssets", values, "_id=?", new String[] { String.valueOf(itemID) });
		return item;
	}

	/**
	 * Moves every row in the table from one status to another, across all batches, and returns how
	 * many rows changed; both statuses are compared and stored as their String.valueOf text.
	 */
	public int updateStatus(AffixBatchDetail.CaptureStatus oldStatus, AffixBatchDetail.CaptureStatus newStatus) {

		SQLiteDatabase db = dao.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put("AssetStatus", String.valueOf(newStatus));
		int item = db.update("inv_HandheldCapturedAssets", values, "AssetStatus=?",
				new String[] { String.valueOf(oldStatus) });
		return item;
	}

	/**
	 * Maps the first row with this HandheldCapturedAssetId. A miss returns an empty object rather
	 * than null, so callers check its fields. Android rejects a null bind argument with
	 * IllegalArgumentException, thrown from rawQuery before the try block.
	 */
	public inv_HandheldCapturedAsset selectAssetByAssetId(String HandheldCapturedAssetID) {
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { HandheldCapturedAssetID });
		inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();
		try {
			if (myCursor.moveToFirst()) {
				String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HandheldCapturedAssetId = temp;
				}

				temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.BatchId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.ItemRowId = Long.valueOf(temp);
				}

				ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HHAssetType = Long.valueOf(temp);
				}

				ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
				ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

				temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.LocationId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.AssetStatus = Integer.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaEPC = Boolean.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaBarcode = Boolean.valueOf(temp);
				}

				ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
				ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

				temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.EmployeeId = Long.valueOf(temp);
				}

				ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

				temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CheckOutDate = sdf.parse(temp);
				}

				ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
				ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
				ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

				ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
				ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
				ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
				ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
				ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
				ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
				ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.itemConditionId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.PMDueDate = sdf.parse(temp);
				}

				ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
				ca._id = myCursor.getLong(myCursor.getColumnIndex("_id"));
				ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
				ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
				temp = myCursor.getString(myCursor.getColumnIndex("UsefulLifeType"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.UsedfulTypeId = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("UsefulLife"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.Usedful = Double.valueOf(temp);
				}
			}
			// Any parse failure skips the remaining fields, but the cursor is still closed and the
			// partly filled object returned.
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return ca;
	}

	public inv_HandheldCapturedAsset selectAssetByLastTimeStamp() {
		// The casts make the maximum numeric, not textual, so stamp 10 outranks 9. If several rows
		// share the top stamp, the first one read is used, and an empty table returns an empty
		// object.
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE CAST(TimeStamp AS INTEGER) = ( SELECT MAX(CAST("
				+ "TimeStamp AS INTEGER)) FROM inv_HandheldCapturedAssets)";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});
		inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();
		try {
			if (myCursor.moveToFirst()) {

				String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HandheldCapturedAssetId = temp;
				}

				temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.BatchId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.ItemRowId = Long.valueOf(temp);
				}

				ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HHAssetType = Long.valueOf(temp);
				}

				ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
				ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

				temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.LocationId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.AssetStatus = Integer.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaEPC = Boolean.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaBarcode = Boolean.valueOf(temp);
				}

				ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
				ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

				temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.EmployeeId = Long.valueOf(temp);
				}

				ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

				temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CheckOutDate = sdf.parse(temp);
				}

				ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
				ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
				ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

				ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
				ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
				ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
				ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
				ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
				ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
				ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.itemConditionId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.PMDueDate = sdf.parse(temp);
				}

				ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
				ca._id = myCursor.getLong(myCursor.getColumnIndex("_id"));
				ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
				ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
				temp = myCursor.getString(myCursor.getColumnIndex("UsefulLifeType"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.UsedfulTypeId = Long.valueOf(temp);
				}
				temp = myCursor.getString(myCursor.getColumnIndex("UsefulLife"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.Usedful = Double.valueOf(temp);
				}

			}
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return ca;
	}

	/**
	 * Maps the same columns as selectAssetByAssetId except _id, UsefulLife and UsefulLifeType,
	 * which stay at their defaults. A miss still returns an empty object.
	 */
	public inv_HandheldCapturedAsset selectAssetByHandheldCapturedAssetId(String HandheldCapturedAssetID) {
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE HandheldCapturedAssetId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { HandheldCapturedAssetID });
		inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();
		try {
			if (myCursor.moveToFirst()) {
				String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HandheldCapturedAssetId = temp;
				}

				temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.BatchId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.ItemRowId = Long.valueOf(temp);
				}

				ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HHAssetType = Long.valueOf(temp);
				}

				ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
				ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

				temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.LocationId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.AssetStatus = Integer.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaEPC = Boolean.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaBarcode = Boolean.valueOf(temp);
				}

				ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
				ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

				temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.EmployeeId = Long.valueOf(temp);
				}

				ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

				temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CheckOutDate = sdf.parse(temp);
				}

				ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
				ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
				ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

				ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
				ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
				ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
				ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
				ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
				ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
				ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.itemConditionId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.PMDueDate = sdf.parse(temp);
				}

				ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
				ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
				ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));

			}
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return ca;
	}

	/**
	 * Unlike the HandheldCapturedAssetId lookups, a miss here returns null, because the object is
	 * created only once a row is found.
	 */
	public inv_HandheldCapturedAsset selectAssetById(String _id) {
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE _id=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		inv_HandheldCapturedAsset ca = null;
		Cursor myCursor = db.rawQuery(query, new String[] { _id });
		try {
			if (myCursor.moveToFirst()) {
				ca = new inv_HandheldCapturedAsset();
				String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HandheldCapturedAssetId = temp;
				}

				temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.BatchId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.ItemRowId = Long.valueOf(temp);
				}

				ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HHAssetType = Long.valueOf(temp);
				}

				ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
				ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

				temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.LocationId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.AssetStatus = Integer.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaEPC = Boolean.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaBarcode = Boolean.valueOf(temp);
				}

				ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
				ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

				temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.EmployeeId = Long.valueOf(temp);
				}

				// _id is read as text and parsed, so a row key such as 42 comes back as 42L.
				temp = myCursor.getString(myCursor.getColumnIndex("_id"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca._id = Long.valueOf(temp);
				}

				ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

				temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CheckOutDate = sdf.parse(temp);
				}

				ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
				ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
				ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

				ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
				ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
				ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
				ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
				ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
				ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
				ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.itemConditionId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.PMDueDate = sdf.parse(temp);
				}

				ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
				ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
				ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
				// A separate variable holds the useful-life columns; it follows the same empty or
				// "null" rule as temp.
				String temp1 = myCursor.getString(myCursor.getColumnIndex("UsefulLifeType"));
				if (temp1.isEmpty() == false && temp1.equals("null") == false) {
					ca.UsedfulTypeId = Long.valueOf(temp1);
				}
				temp1 = myCursor.getString(myCursor.getColumnIndex("UsefulLife"));
				if (temp1.isEmpty() == false && temp1.equals("null") == false) {
					ca.Usedful = Double.valueOf(temp1);
				}

			}
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return ca;
	}

	/**
	 * Returns the first asset with this exact barcode, or null when none exists. _id, UsefulLife
	 * and UsefulLifeType are not copied.
	 */
	public inv_HandheldCapturedAsset selectAssetByBarcodeId(String barcode) {
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE Barcode=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		inv_HandheldCapturedAsset ca = null;
		Cursor myCursor = db.rawQuery(query, new String[] { barcode });
		try {
			if (myCursor.moveToFirst()) {
				ca = new inv_HandheldCapturedAsset();
				String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HandheldCapturedAssetId = temp;
				}

				temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.BatchId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.ItemRowId = Long.valueOf(temp);
				}

				ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HHAssetType = Long.valueOf(temp);
				}

				ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
				ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

				temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.LocationId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.AssetStatus = Integer.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaEPC = Boolean.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaBarcode = Boolean.valueOf(temp);
				}

				ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
				ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

				temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.EmployeeId = Long.valueOf(temp);
				}

				ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

				temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CheckOutDate = sdf.parse(temp);
				}

				ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
				ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
				ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

				ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
				ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
				ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
				ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
				ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
				ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
				ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.itemConditionId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.PMDueDate = sdf.parse(temp);
				}

				ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
				ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
				ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
			}
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return ca;
	}

	/**
	 * Returns the first asset whose EPC equals tagID, or null when none exists, using the same
	 * partial mapping as selectAssetByBarcodeId.
	 */
	public inv_HandheldCapturedAsset selectAssetByTagId(String tagID) {
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE EPC=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		inv_HandheldCapturedAsset ca = null;
		Cursor myCursor = db.rawQuery(query, new String[] { tagID });
		try {
			if (myCursor.moveToFirst()) {
				ca = new inv_HandheldCapturedAsset();
				String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HandheldCapturedAssetId = temp;
				}

				temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.BatchId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.ItemRowId = Long.valueOf(temp);
				}

				ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.HHAssetType = Long.valueOf(temp);
				}

				ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
				ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

				temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.LocationId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.AssetStatus = Integer.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaEPC = Boolean.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CapturedviaBarcode = Boolean.valueOf(temp);
				}

				ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
				ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

				temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.EmployeeId = Long.valueOf(temp);
				}

				ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

				temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.CheckOutDate = sdf.parse(temp);
				}

				ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
				ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
				ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

				ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
				ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
				ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
				ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
				ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
				ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
				ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
				ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

				temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.itemConditionId = Long.valueOf(temp);
				}

				temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
				if (temp.isEmpty() == false && temp.equals("null") == false) {
					ca.PMDueDate = sdf.parse(temp);
				}

				ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
				ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
				ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));
			}
			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return ca;
	}

	/**
	 * Returns the batch's rows as an open cursor already moved to the first row when there is one;
	 * the caller reads from there and closes it.
	 */
	public Cursor selectItemsbyBatchId(String batchId) {
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE BatchId=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { batchId });
		myCursor.moveToFirst();

		return myCursor;
	}

	/**
	 * Finds assets through inv_Specification, then loads each one by its SpecificationId. Both
	 * arguments are wrapped in %, so they match as substrings: "1" also matches "12" and "21".
	 */
	public List<inv_HandheldCapturedAsset> selectItemsbyAttribute(String AttributeRowId, String AttributeValueRowId) {
		List<inv_HandheldCapturedAsset> assets = new ArrayList<inv_HandheldCapturedAsset>();
		String query = "SELECT DISTINCT SpecificationId from inv_Specification WHERE SpecificationRowId LIKE ? AND SpecificationValueRowId LIKE ?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { "%" + AttributeRowId + "%", "%" + AttributeValueRowId + "%" });

		if (myCursor.getCount() == 0) {
			return assets;
		}

		if (myCursor.moveToFirst()) {
			do {
				inv_HandheldCapturedAsset asset = new inv_HandheldCapturedAsset();
				// Each distinct SpecificationId is loaded with selectAssetByAssetId. An id with no
				// asset row still adds an empty object, so the list can hold blank entries.
				asset = selectAssetByAssetId(myCursor.getString(myCursor.getColumnIndex("SpecificationId")));
				assets.add(asset);
			} while (myCursor.moveToNext());
		}

		myCursor.close();

		return assets;
	}

	/**
	 * Needs at least three search strings, in this order: EPC, Barcode and ItemTypeId; fewer
	 * entries make get throw IndexOutOfBoundsException. Each one is a substring filter, so an
	 * empty string matches any value, but never a SQL NULL, so assets stored with a null EPC or
	 * Barcode are always left out.
	 */
	public List<inv_HandheldCapturedAsset> selectItemsbySearchCriteria(List<String> searchValues) {
		Cursor myCursor = null;
		List<inv_HandheldCapturedAsset> handheldCapturedAssets = new ArrayList<inv_HandheldCapturedAsset>();
		String query = "SELECT * from inv_HandheldCapturedAssets WHERE EPC LIKE ? AND Barcode LIKE ? AND ItemTypeId LIKE ?";
		SQLiteDatabase db = dao.getReadableDatabase();
		myCursor = db.rawQuery(query, new String[] { "%" + searchValues.get(0) + "%", "%" + searchValues.get(1) + "%", "%" + searchValues.get(2) + "%" });

		// No match returns the empty list straight away.
		if (myCursor.getCount() == 0) {
			return handheldCapturedAssets;
		}

		try {
			if (myCursor.moveToFirst()) {
				do {
					inv_HandheldCapturedAsset ca = new inv_HandheldCapturedAsset();

					String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HandheldCapturedAssetId = temp;
					}

					temp = myCursor.getString(myCursor.getColumnIndex("BatchId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.BatchId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("ItemRowId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.ItemRowId = Long.valueOf(temp);
					}

					ca.HHAssetId = myCursor.getString(myCursor.getColumnIndex("HHAssetId"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemTypeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.HHAssetType = Long.valueOf(temp);
					}

					ca.AssetDescription = myCursor.getString(myCursor.getColumnIndex("AssetDescription"));
					ca.RefId = myCursor.getString(myCursor.getColumnIndex("AssetReferenceID"));

					temp = myCursor.getString(myCursor.getColumnIndex("locationId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.LocationId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("AssetStatus"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.AssetStatus = Integer.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaEPC"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaEPC = Boolean.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("CapturedviaBarcode"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CapturedviaBarcode = Boolean.valueOf(temp);
					}

					ca.Barcode = myCursor.getString(myCursor.getColumnIndex("Barcode"));
					ca.EPC = myCursor.getString(myCursor.getColumnIndex("EPC"));

					temp = myCursor.getString(myCursor.getColumnIndex("EmployeeId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.EmployeeId = Long.valueOf(temp);
					}

					ca.ModifiedDate = myCursor.getString(myCursor.getColumnIndex("ModifiedDate"));

					temp = myCursor.getString(myCursor.getColumnIndex("CheckOutDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.CheckOutDate = sdf.parse(temp);
					}

					ca.Field1 = myCursor.getString(myCursor.getColumnIndex("Field1"));
					ca.Field2 = myCursor.getString(myCursor.getColumnIndex("Field2"));
					ca.Field3 = myCursor.getString(myCursor.getColumnIndex("Field3"));

					ca.Manufacturer = myCursor.getString(myCursor.getColumnIndex("Manufacturer"));
					ca.Model = myCursor.getString(myCursor.getColumnIndex("Model"));
					ca.SN = myCursor.getString(myCursor.getColumnIndex("SN"));
					ca.MACAddress = myCursor.getString(myCursor.getColumnIndex("MACAddress"));
					ca.color = myCursor.getString(myCursor.getColumnIndex("Color"));
					ca.ParentId = myCursor.getString(myCursor.getColumnIndex("ParentId"));
					ca.Latitude = myCursor.getString(myCursor.getColumnIndex("Latitude"));
					ca.Longitude = myCursor.getString(myCursor.getColumnIndex("Longitude"));

					temp = myCursor.getString(myCursor.getColumnIndex("ItemConditionId"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.itemConditionId = Long.valueOf(temp);
					}

					temp = myCursor.getString(myCursor.getColumnIndex("PMDueDate"));
					if (temp.isEmpty() == false && temp.equals("null") == false) {
						ca.PMDueDate = sdf.parse(temp);
					}

					ca.ErrorText = myCursor.getString(myCursor.getColumnIndex("Error"));
					ca.AvailabilityId = myCursor.getString(myCursor.getColumnIndex("AvailabilityId"));
					ca.CategoryId = myCursor.getString(myCursor.getColumnIndex("SegmentId"));

					handheldCapturedAssets.add(ca);
				} while (myCursor.moveToNext());
			}

			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return handheldCapturedAssets;
	}

	/**
	 * Collects the HandheldCapturedAssetIds of every row matching the four keys, across all
	 * batches and statuses. A row with SQL NULL in any key column never matches.
	 */
	public List<String> selectItemsbyItemType_Location_Description(String assetType, String location, String description, String refId) {
		List<String> handheldCapturedAssetIds = new ArrayList<String>();
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets WHERE "
				+ "ItemTypeId=? AND locationId=? AND AssetDescription=? AND AssetReferenceID=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { assetType, location, description, refId });

		if (myCursor.getCount() == 0) {
			return handheldCapturedAssetIds;
		}

		try {
			if (myCursor.moveToFirst()) {
				do {

					String temp = myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId"));

					handheldCapturedAssetIds.add(temp);
				} while (myCursor.moveToNext());
			}

			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return handheldCapturedAssetIds;
	}

	/**
	 * Same filter as selectItemsbyItemType_Location_Description, but returns _id values as text,
	 * which suits deleteItemById and deleteItemsByRowId.
	 */
	public List<String> selectItemsbyItemType_Location_Description2(String assetType, String location, String description, String refId) {
		List<String> handheldCapturedAssetIds = new ArrayList<String>();
		String query = "SELECT _id from inv_HandheldCapturedAssets WHERE ItemTypeId=? AND "
				+ "locationId=? AND AssetDescription=? AND AssetReferenceID=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] { assetType, location, description, refId });

		if (myCursor.getCount() == 0) {
			return handheldCapturedAssetIds;
		}

		try {
			if (myCursor.moveToFirst()) {
				do {

					String temp = myCursor.getString(myCursor.getColumnIndex("_id"));

					handheldCapturedAssetIds.add(temp);
				} while (myCursor.moveToNext());
			}

			myCursor.close();

		} catch (Exception e) {
			myCursor.close();
		}

		return handheldCapturedAssetIds;
	}

	/**
	 * Scans every HandheldCapturedAssetId and returns the largest as a number, so "10" outranks
	 * "9". An empty table gives 0, and values below 0 never win. A stored id that is not a whole
	 * number, including "null", makes Long.valueOf throw out of this method.
	 */
	public long GetMaxID() {
		String query = "SELECT HandheldCapturedAssetId from inv_HandheldCapturedAssets";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});

		long max = 0;
		long temp = 0;

		if (myCursor.moveToFirst()) {
			do {

				temp = Long.valueOf(myCursor.getString(myCursor.getColumnIndex("HandheldCapturedAssetId")));

				if (temp > max)
					max = temp;

			} while (myCursor.moveToNext());
		}

		myCursor.close();

		return max;
	}

	/**
	 * Returns the highest TimeStamp as a number, 0 when the table is empty, which createItem,
	 * createItems and updateItem raise by one. Any stamp text that is not a whole number makes
	 * Long.valueOf throw, which would stop those writers too.
	 */
	public long GetLastTimeStamp() {
		String query = "SELECT TimeStamp from inv_HandheldCapturedAssets";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor myCursor = db.rawQuery(query, new String[] {});

		long max = 0;
		long temp = 0;

		if (myCursor.moveToFirst()) {
			do {

				temp = Long.valueOf(myCursor.getString(myCursor.getColumnIndex("TimeStamp")));

				if (temp > max)
					max = temp;

			} while (myCursor.moveToNext());
		}

		myCursor.close();

		return max;
	}

	public int getItemCount() {
		// COUNT(*) always yields exactly one row, so moveToFirst and getInt(0) are safe even on an
		// empty table, which gives 0.
		String query = "SELECT COUNT(*) from inv_HandheldCapturedAssets";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor rawQuery = db.rawQuery(query, new String[] {});

		rawQuery.moveToFirst();
		int count = rawQuery.getInt(0);
		rawQuery.close();

		return count;
	}

	/**
	 * Counts rows in the given status plus EditMode across all batches; passing EditMode itself
	 * counts those rows once, since the two tests are OR-ed.
	 */
	public int getItemDoneCount(AffixBatchDetail.CaptureStatus status) {
		String query = "SELECT COUNT(*) from inv_HandheldCapturedAssets WHERE AssetStatus=? OR AssetStatus=?";
		SQLiteDatabase db = dao.getReadableDatabase();
		Cursor rawQuery = db.rawQuery(query, new String[] { String.valueOf(status), String.valueOf(AffixBatchDetail.CaptureStatus.EditMode) });

		rawQuery.moveToFirst();
		int count = rawQuery.getInt(0);
		rawQuery.close();

		return count;
	}

	/**
	 * Deletes every row in this status across all batches and returns the count.
	 */
	public int deleteItembyAssetStatus(AffixBatchDetail.CaptureStatus status) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_HandheldCapturedAssets", "AssetStatus=?", new String[] { String.valueOf(status) });
		return item;
	}

	/**
	 * Deletes all rows sharing this HandheldCapturedAssetId, which can be more than one after
	 * CreateCopy inserts a copy.
	 */
	public int deleteItemByItemId(String itemId) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_HandheldCapturedAssets", "HandheldCapturedAssetId=?", new String[] { itemId });
		return item;
	}

	/**
	 * Deletes the single row with this _id; the return is 0 or 1.
	 */
	public int deleteItemById(String id) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_HandheldCapturedAssets", "_id=?", new String[] { id });
		return item;
	}

	/**
	 * Deletes across all batches and statuses, and ignores AssetReferenceID, so a whole type,
	 * location and description group goes at once.
	 */
	public int deleteItembyItemType_Location_Description(String assetType, String location, String description) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_HandheldCapturedAssets", "ItemTypeId=? AND locationId=? AND AssetDescription=?",
				new String[] { assetType, location, description });
		return item;
	}

	/**
	 * Deletes every captured asset of one batch; the batch row in inv_ImportCapturedAssets is left
	 * as it is.
	 */
	public int deleteItemsbyBatchId(String batchId) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_HandheldCapturedAssets", "BatchId=?", new String[] { batchId });
		return item;
	}

	/**
	 * Same effect as deleteItemById, removing the row whose _id matches.
	 */
	public int deleteItemsByRowId(String id) {
		SQLiteDatabase db = dao.getWritableDatabase();
		int item = db.delete("inv_HandheldCapturedAssets", "_id=?", new String[] { id });
		return item;
	}

	public void DeleteAll() {
		// Deletes every captured asset, so GetLastTimeStamp and GetMaxID fall back to 0 and the
		// next stamp written is 1.
		SQLiteDatabase db = dao.getWritableDatabase();
		db.delete("inv_HandheldCapturedAssets", null, null);
	}
}
