/*
 * Opens lysb2.db at version 2; it holds the audioData table that DataHelper's audio methods read
 * and write.
 */
package com.taldano.speech.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DataSqliteHelper2(context: Context) : SQLiteOpenHelper(context, "lysb2.db", null, 2) {
    /**
     * Runs on any upgrade and adds the durations column. New databases get that column from
     * onCreate, so this only runs for databases created at version 1.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db!!.execSQL("ALTER TABLE audioData ADD COLUMN durations INTEGER")
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db!!.execSQL("CREATE TABLE IF NOT EXISTS audioData (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,time TEXT,duration TEXT,path TEXT,durations INTEGER)");
    }

}
