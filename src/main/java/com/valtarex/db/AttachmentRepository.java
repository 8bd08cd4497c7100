/*
 * Keeps attachment metadata keyed by RowId in AttachmentsTable: file name, extension, local file
 * path, file type id and modified date. add acts as an upsert: it asks isExists whether a row with
 * a local path is stored, then either rewrites that path through updateByRowId, which first reads
 * the full row with selectByRowId, or inserts a new row. Every method, reads included, wraps its
 * work in a transaction and closes the database when done, so each call fetches a fresh handle
 * from the DatabaseHelper instead of holding one.
 */
package com.valtarex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valtarex.helper.Helper;
import com.valtarex.models.Attachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentRepository {

    DatabaseHelper dao;

    public AttachmentRepository(DatabaseHelper dao) {
        this.dao = dao;
    }

    /**
     * Returns every attachment, with FileTypeId read as an int and widened to long; any exception
     * yields an empty list.
     */
    public List<Attachment> selectAll() {
        List<Attachment> attachments = new ArrayList<Attachment>();
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AttachmentsTable", new String[]{});
        try {
            db.beginTransaction();

            if (cursor.moveToFirst()) {
                do {
                    Attachment attachment = new Attachment();
                    attachment.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
                    attachment.setExtension(cursor.getString(cursor.getColumnIndex("Extension")));
                    attachment.setLocalPath(cursor.getString(cursor.getColumnIndex("localPath")));
                    attachment.setRowId(cursor.getInt(cursor.getColumnIndex("RowId")));
                    attachment.setFileTypeId((long) cursor.getInt(cursor.getColumnIndex("FileTypeId")));
                    attachment.setModifiedDate(cursor.getString(cursor.getColumnIndex("ModifiedDate")));

                    attachments.add(attachment);
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
        }catch (Exception ex) {
            // The catch ends the transaction itself; the inTransaction check in finally then keeps
            // endTransaction from running a second time.
            db.endTransaction();

            return new ArrayList<>();
        } finally {
            // On the success path this is the only endTransaction, and since
            // setTransactionSuccessful was called, it commits.
            if(db.inTransaction()) {
                db.endTransaction();
            }
            cursor.close();
            db.close();
        }
        return attachments;
    }

    /**
     * Returns the first row with this RowId, or a new Attachment from its no-argument constructor
     * when none matches or reading fails. The return inside try still runs finally, which ends the
     * transaction and closes the cursor and database.
     */
    public Attachment selectByRowId(int rowId) {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AttachmentsTable WHERE RowId =? ", new String[]{String.valueOf(rowId)});
        try {
            db.beginTransaction();

            Attachment attachment = new Attachment();
            if (cursor.moveToFirst()) {
                attachment.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
                attachment.setExtension(cursor.getString(cursor.getColumnIndex("Extension")));
                attachment.setLocalPath(cursor.getString(cursor.getColumnIndex("localPath")));
                attachment.setRowId(cursor.getInt(cursor.getColumnIndex("RowId")));
                attachment.setFileTypeId((long) cursor.getInt(cursor.getColumnIndex("FileTypeId")));
                attachment.setModifiedDate(cursor.getString(cursor.getColumnIndex("ModifiedDate")));
            }
            db.setTransactionSuccessful();
            return attachment;
        }
        catch (Exception ex) {
            db.endTransaction();

            return new Attachment();

        } finally {
            if(db.inTransaction()) {
                db.endTransaction();
            }
            cursor.close();
            db.close();
        }
    }
    /**
     * Looks up each RowId with its own query inside one transaction and returns a list aligned by
     * index with the input; a missing row or a failed read puts "" in that slot. For ids [4, 7]
     * where only 4 is stored, the result is [path of 4, ""]. An empty input returns an empty list.
     */
    public List<String> getLocalPathsByRowIds(List<Integer> attachmentRowIds){
        List<String> localPaths = new ArrayList<String>();
        Cursor cursor = null;
        SQLiteDatabase db = this.dao.getReadableDatabase();
        db.beginTransaction();

        for(int i=0;i<attachmentRowIds.size();i++){
            // Each pass closes the previous cursor before opening the next, and the last one is
            // closed after the loop, so at most one cursor is open at a time.
            if(cursor!=null){
                cursor.close();
            }
            cursor = db.rawQuery("SELECT * from AttachmentsTable WHERE RowId =? ", new String[]{String.valueOf(attachmentRowIds.get(i))});

            try {
                if (cursor.moveToFirst()) {

                    String localPath = cursor.getString(cursor.getColumnIndex("localPath"));
                    Helper.logDebug("AttachmentRepository","inside get local paths, inside move to first, path is " + localPath);
                    localPaths.add(localPath);
                }
                else{
                    Helper.logDebug("AttachmentRepository","inside get local paths, inside cant move to first");
                    localPaths.add("");
                }
            }
            catch (Exception ex) {

                Helper.logDebug("AttachmentRepository","inside get local paths, inside exception, " + ex.toString());
                localPaths.add("");
            }

        }// end for loop
        db.setTransactionSuccessful();
        db.endTransaction();

        if(cursor!=null){
            cursor.close();
        }

        db.close();

        return localPaths;
    }

    /**
     * True only when a row with this RowId exists and Helper.isNullOrEmpty does not accept its
     * localPath. A row stored without a local path therefore counts as absent, and any exception
     * also gives false.
     */
    public boolean isExists(int rowId) {
        SQLiteDatabase db = this.dao.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from AttachmentsTable WHERE RowId =? ", new String[]{String.valueOf(rowId)});
        try {
            db.beginTransaction();

            Attachment attachment = new Attachment();
            if (cursor.moveToFirst()) {
                attachment.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
                attachment.setExtension(cursor.getString(cursor.getColumnIndex("Extension")));
                attachment.setLocalPath(cursor.getString(cursor.getColumnIndex("localPath")));
                attachment.setRowId(cursor.getInt(cursor.getColumnIndex("RowId")));
                attachment.setFileTypeId((long) cursor.getInt(cursor.getColumnIndex("FileTypeId")));
                attachment.setModifiedDate(cursor.getString(cursor.getColumnIndex("ModifiedDate")));
            }
            db.setTransactionSuccessful();

            return !Helper.isNullOrEmpty(attachment.getLocalPath()) ;
        }
        catch (Exception ex) {
            db.endTransaction();

            return false;
        }
        finally {
            if(db.inTransaction()) {
                db.endTransaction();
            }
            cursor.close();
            db.close();
        }
    }

    /**
     * Deletes rows with this RowId in a transaction and logs how many were removed. selectByRowId
     * runs first and closes the database it used, so the writable handle is fetched only after it
     * returns.
     */
    public void removeByRowId(int rowId){
        Attachment a = selectByRowId(rowId);
        SQLiteDatabase database = this.dao.getWritableDatabase();
        String where = "RowId=?";
        String[] whereArgs = {String.valueOf(rowId)};
        try{
            database.beginTransaction();
            ContentValues newRow = new ContentValues();
            newRow.put("FileName",a.getFileName());
            newRow.put("Extension",a.getExtension());
            newRow.put("localPath",a.getLocalPath());
            newRow.put("RowId",a.getRowId());
            newRow.put("FileTypeId",a.getFileTypeId());
            newRow.put("ModifiedDate",a.getModifiedDate());

            int result = database.delete("AttachmentsTable", where, whereArgs);

            Helper.logDebug("AttachmentRepository","inside result delete " + result);

            database.setTransactionSuccessful();

        }catch (Exception ex) {
            database.endTransaction();
        }
        // Ends the transaction unless the catch already did; once setTransactionSuccessful has
        // been reached, this commits the delete.
        if(database.inTransaction()) {
            database.endTransaction();
        }
        database.close();
    }

    /**
     * Replaces only localPath; the other columns are rewritten with the values selectByRowId
     * returned for the same row. If no row has this RowId, the update matches nothing and logs 0.
     */
    public void updateByRowId(int rowId, String localPath) {
        SQLiteDatabase database = null;
        String where = "RowId=?";
        String[] whereArgs = {String.valueOf(rowId)};
        try {

            ContentValues newRow = new ContentValues();
            // selectByRowId closes the database in its finally, so it must run before the writable
            // handle below is opened, not between that and the update.
            Attachment a = selectByRowId(rowId);
            database = this.dao.getWritableDatabase();
            database.beginTransaction();

            Helper.logDebug("AttachmentRepository","inside update, attachment local path is " + localPath);
            Helper.logDebug("AttachmentRepository","inside update, local path is " + a.getLocalPath());


            newRow.put("FileName",a.getFileName());
            newRow.put("Extension",a.getExtension());
            newRow.put("localPath",localPath);
            newRow.put("RowId",a.getRowId());
            newRow.put("FileTypeId",a.getFileTypeId());
            newRow.put("ModifiedDate",a.getModifiedDate());
            int value = database.update("AttachmentsTable", newRow, where, whereArgs);
            Helper.logDebug("AttachmentRepository","inside result update " + value);

            database.setTransactionSuccessful();
        }catch (Exception ex) {

            Helper.logDebug("AttachmentRepository","inside exception update, e is " + ex.toString());

            database.endTransaction();
        }
        if(database.inTransaction()) {
            database.endTransaction();
        }
        database.close();
    }

    /**
     * When isExists is true, only the local path is updated and the other fields of attachment are
     * ignored. Otherwise all six fields are inserted as a new row, and insert's result is logged:
     * the new row id, or -1 on failure.
     */
    public void add(Attachment attachment) {
        if(isExists(attachment.getRowId())){
            // update by rowid
            updateByRowId(attachment.getRowId(), attachment.getLocalPath());
        } else {

            SQLiteDatabase database = this.dao.getWritableDatabase();
            try {
                Helper.logDebug("AttachmentRepository", "inside add to repo");
                database.beginTransaction();
                ContentValues newRow = new ContentValues();
                newRow.put("FileName", attachment.getFileName());
                newRow.put("Extension", attachment.getExtension());
                newRow.put("localPath", attachment.getLocalPath());
                newRow.put("RowId", attachment.getRowId());
                newRow.put("FileTypeId", attachment.getFileTypeId());
                newRow.put("ModifiedDate", attachment.getModifiedDate());
                // insert
                long a = database.insert("AttachmentsTable", null, newRow);
                Helper.logDebug("AttachmentRepository", "inside add to repo, a is " + a);
                database.setTransactionSuccessful();
            } catch (Exception e) {

                database.endTransaction();
                Helper.logError("AttachmentRepository", "inside add exception,error message is " + e.getMessage());
            } finally {
                if(database.inTransaction()) {
                    database.endTransaction();
                }
                database.close();

            }
        }
    }

    /**
     * Inserts every attachment in one transaction without checking for existing RowIds. An
     * exception is logged, and with no success mark endTransaction rolls back the whole batch
     * before the database is closed.
     */
    public void create(List<Attachment> attachments) {

        SQLiteDatabase database = this.dao.getWritableDatabase();
        try {
            database.beginTransaction();

            for (Attachment a : attachments) {
                ContentValues newRow = new ContentValues();
                newRow.put("FileName",a.getFileName());
                newRow.put("Extension",a.getExtension());
                newRow.put("localPath",a.getLocalPath());
                newRow.put("RowId",a.getRowId());
                newRow.put("FileTypeId",a.getFileTypeId());
                newRow.put("ModifiedDate",a.getModifiedDate());
                // insert
                database.insert("AttachmentsTable", null, newRow);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Helper.logError("AssetStatusRepository", "inside create exception,error message is " + e.getMessage());
        }
        finally {
            database.endTransaction();
            database.close();
        }
    }


}
