/*
 * Opens lysb.db at schema version 1 and creates scriptData and audioData on first open. onUpgrade
 * is empty, so raising the version changes no tables. Rows carry an autoincrement _id next to the
 * text id column that DataHelper queries by.
 */
package com.taldano.speech.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DataSqliteHelper(context: Context) : SQLiteOpenHelper(context, "lysb.db", null, 1) {
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db!!.execSQL("CREATE TABLE IF NOT EXISTS scriptData ( _id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT, account TEXT ,title TEXT,textCount TEXT,time TEXT,duration TEXT ,path TEXT,content TEXT,fromType TEXT,durations INTEGER)");
        db!!.execSQL("CREATE TABLE IF NOT EXISTS audioData (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,time TEXT,duration TEXT,path TEXT)");
    }

}
