/*
 * Stores and reads two kinds of records in SQLite: script rows in the scriptData table of the
 * database from DataSqliteHelper, and audio rows in the audioData table of the database from
 * DataSqliteHelper2. Every method opens its own helper and writable database and closes it before
 * returning, so calls share no connection. Writes are upserts: a query for an existing key decides
 * between update and insert. updateName and del end by calling the list form of getScriptData, so
 * callers get the list reloaded on a fresh connection after the write's own connection has closed.
 */
package com.taldano.speech.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.taldano.speech.bean.AudioBean
import com.taldano.speech.bean.ScriptBean
import com.taldano.speech.utils.Utils
import java.io.File

/**
 * Holds no state; all access goes through the companion functions.
 */
class   DataHelper {
    companion object {
        /**
         * Upsert keyed on the app-level id column, not the autoincrement _id. For example, if a
         * row with id "5" exists it is updated in place; otherwise a new row is inserted and
         * SQLite assigns its _id. An update changes every row whose id matches.
         */
        fun putScriptData(context: Context, bean:ScriptBean){
            val database = DataSqliteHelper(context).writableDatabase
            val values = ContentValues()
            values.put("id", bean.id)
            values.put("account",  bean.account)
            values.put("title",  bean.title)
            values.put("textCount",  bean.textCount)
            values.put("time",  bean.time)
            values.put("duration",  bean.duration)
            values.put("path",  bean.path)
            values.put("content",  bean.content)
            values.put("fromType",  bean.fromType)
            values.put("durations", bean.durations)
            // This query only supplies a row count, and the cursor is closed before the database.
            val cursor = database.query("scriptData", null, "id=?", arrayOf(bean.id.toString()), null, null, null)
            if(cursor.count>0){
                database.update("scriptData", values, "id=?", arrayOf(bean.id.toString()))
            }else{
                database.insert("scriptData", "", values)
            }
            cursor.close()
            database.close()
        }

        /**
         * Returns an empty list without opening the database when context is null. Rows whose
         * fromType equals "-99" are left out, and the rest come newest first by time. Because the
         * schema declares time as TEXT, SQLite orders those values as text.
         */
        fun getScriptData(context: Context?):List<ScriptBean>{
            val dataList: MutableList<ScriptBean> = ArrayList()
            if (context == null){
                return dataList
            }
            val database= DataSqliteHelper(context).writableDatabase
            // Missing columns make getColumnIndex return -1 rather than throw.
            val cursor = database.query("scriptData", null, "fromType!=?", arrayOf("-99"), null, null, " time desc")
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dataList.add(
                        ScriptBean(
                            cursor.getLong(cursor.getColumnIndex("id")),
                            cursor.getString(cursor.getColumnIndex("account")),
                            cursor.getString(cursor.getColumnIndex("title")),
                            cursor.getString(cursor.getColumnIndex("textCount")),
                            cursor.getString(cursor.getColumnIndex("time")),
                            cursor.getString(cursor.getColumnIndex("duration")),
                            cursor.getString(cursor.getColumnIndex("path")),
                            cursor.getString(cursor.getColumnIndex("content")),
                            cursor.getString(cursor.getColumnIndex("fromType")),
                            cursor.getLong(cursor.getColumnIndex("durations"))
                        )
                    )
                }
                cursor.close()
            }
            database.close()
            return  dataList
        }

        /**
         * Looks up a single row by id and ignores fromType, so it can return rows that the list
         * form hides. It returns null when nothing matches, and if several rows share the id, the
         * first by time descending wins.
         */
        fun getScriptData(context: Context, id:Long): ScriptBean?{
            var tempBean:ScriptBean? = null
            val database= DataSqliteHelper(context).writableDatabase
            val cursor = database.query("scriptData", null, "id=?", arrayOf(id.toString()), null, null, " time desc")
            if (cursor != null) {
                if(cursor.moveToFirst()) {
                    tempBean = ScriptBean(
                        cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("account")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("textCount")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getString(cursor.getColumnIndex("duration")),
                        cursor.getString(cursor.getColumnIndex("path")),
                        cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("fromType")),
                        cursor.getLong(cursor.getColumnIndex("durations"))
                    )
                }
                cursor.close()
                database.close()
            }
            return tempBean
        }

        /**
         * The reverse of the list filter: only rows with this path and fromType "-99" match.
         * Returns null if there is none.
         */
        fun getScriptData(context: Context, path:String): ScriptBean?{
            var tempBean:ScriptBean? = null
            val database= DataSqliteHelper(context).writableDatabase
            val cursor = database.query("scriptData", null, "path=? and fromType=?", arrayOf(path,"-99"), null, null, " time desc")
            if (cursor != null) {
                if(cursor.moveToFirst()) {
                    tempBean = ScriptBean(
                        cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("account")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("textCount")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getString(cursor.getColumnIndex("duration")),
                        cursor.getString(cursor.getColumnIndex("path")),
                        cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("fromType")),
                        cursor.getLong(cursor.getColumnIndex("durations"))
                    )
                }
                cursor.close()
                database.close()
            }
            return tempBean
        }

        /**
         * Changes only the title, and only when a row with this id exists; a missing id does
         * nothing. The database is closed before getScriptData reads the refreshed list.
         */
        fun updateName(context: Context, name:String, id:Long) : List<ScriptBean>{
            val database= DataSqliteHelper(context).writableDatabase
            val cv = ContentValues()
            cv.put("title", name);
            val cursor = database.query("scriptData", null, "id=?", arrayOf(id.toString()), null, null, null)
            if(cursor.count>0){
                if(cursor.moveToFirst()){
                    database.update("scriptData", cv, "id=?", arrayOf(id.toString()));
                }
            }
            cursor.close()
            database.close()
            return getScriptData(context)
        }

        /**
         * Deletes the file at the row's stored path, then the row. With no matching row the file
         * step is skipped and the delete removes zero rows. Returns the list reloaded afterwards.
         */
        fun del(context: Context, id:Long) : List<ScriptBean>{
            val database= DataSqliteHelper(context).writableDatabase
            val cursor = database.query("scriptData", null, "id=?", arrayOf(id.toString()), null, null, null)
            if(cursor.moveToFirst()){
                Utils.delFile(cursor.getString(cursor.getColumnIndex("path")))
            }
            database.delete("scriptData", "id=?", arrayOf(id.toString()))
            cursor.close()
            database.close()
            return getScriptData(context)
        }

        /**
         * Upsert keyed on name in the separate audio database. A second AudioBean with the same
         * name overwrites that row's time, duration, path and durations instead of adding a new
         * row.
         */
        fun insertAudio(context: Context,data: AudioBean){
            val database= DataSqliteHelper2(context).writableDatabase
            val cvs = ContentValues()
            cvs.put("name", data.name)
            cvs.put("time", data.time)
            cvs.put("duration", data.duration)
            cvs.put("path", data.path)
            cvs.put("durations", data.durations)
            val cursor = database.query("audioData", null, "name=?", arrayOf(data.name), null, null, null)
            if(cursor.count>0){
                database.update("audioData", cvs, "name=?", arrayOf(data.name))
            }else{
                database.insert("audioData", "", cvs)
            }
            cursor.close()
            database.close()
        }

        /**
         * Lists audio rows newest first by time. getColumnIndexOrThrow makes a missing column
         * raise an error instead of yielding -1.
         */
        fun getAudio(context: Context):List<AudioBean>{
            var dataList = mutableListOf<AudioBean>()
            val database= DataSqliteHelper2(context).writableDatabase
            val cursor = database.query("audioData", null, null, null, null, null, " time desc")
            if (cursor != null) {
                var path: String
                while (cursor.moveToNext()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("path"))
                    val file = File(path)
                    // Rows whose file no longer exists on disk are skipped here but stay in the
                    // table.
                    if(file.exists()){
                        dataList.add(AudioBean(cursor.getString(cursor.getColumnIndexOrThrow("name")),cursor.getString(cursor.getColumnIndexOrThrow("time")),cursor.getString(cursor.getColumnIndexOrThrow("duration")),cursor.getString(cursor.getColumnIndexOrThrow("path")),cursor.getLong(cursor.getColumnIndexOrThrow("durations"))))
                    }
                }
            }
            cursor?.close()
            database.close()
            return  dataList
        }
    }
}
