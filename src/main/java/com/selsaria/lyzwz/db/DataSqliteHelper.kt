/*
 * Opens lyzwz.db at schema version 1 and creates the scriptData and audioData tables on first use.
 * Both tables store every column as TEXT next to an autoincrement _id, and neither constrains id
 * or name to be unique, so DataHelper's query-then-write upserts keep one row per key.
 */
package com.selsaria.lyzwz.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DataSqliteHelper(context: Context) : SQLiteOpenHelper(context, "lyzwz.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase?) {
        // _id is SQLite's own row key; the separate id column holds ScriptBean.id as text.
        db!!.execSQL(
            "CREATE TABLE IF NOT EXISTS scriptData (" +
                    " _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "id TEXT, " +
                    "account TEXT ," +
                    "title TEXT," +
                    "textCount TEXT," +
                    "time TEXT," +
                    "duration TEXT ," +
                    "path TEXT," +
                    "content TEXT," +
                    "fromType TEXT)"
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS audioData (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "name TEXT," +
                    "time TEXT," +
                    "duration TEXT," +
                    "path TEXT)"
        )
    }

    /**
     * This runs only when the constructor's version exceeds the stored one; at version 1 it never
     * runs.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}
