/*
 * Keeps script records and audio records in the local SQLite database opened by DataSqliteHelper,
 * and reads them back as ScriptBean and AudioBean lists or single beans. Each method builds its
 * own DataSqliteHelper, opens the database and closes it before returning, so calls share no
 * connection or cached state. Writes are upserts: a query on the key column decides between update
 * and insert. Rename and delete then rerun the script list query, so callers get the refreshed
 * list in one call.
 */
package com.selsaria.lyzwz.db

import android.content.ContentValues
import android.content.Context
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.data.ScriptBean
import com.selsaria.lyzwz.utils.Utils
import java.io.File

class DataHelper {

    /**
     * All members sit in the companion object, so callers use DataHelper.method(context, ...)
     * without an instance.
     */
    companion object {

        /**
         * Upsert keyed on id: a bean with id 7 whose row already exists is updated in place;
         * otherwise a new row is inserted.
         */
        fun putScriptData(context: Context, bean: ScriptBean) {

            val db = DataSqliteHelper(context).writableDatabase

            // All nine fields are written on both paths, so an update overwrites every column of
            // the matching row, not only the changed ones.
            val values = ContentValues()
            values.put("id", bean.id)
            values.put("account", bean.account)
            values.put("title", bean.title)
            values.put("textCount", bean.textCount)
            values.put("time", bean.time)
            values.put("duration", bean.duration)
            values.put("path", bean.path)
            values.put("content", bean.content)
            values.put("fromType", bean.fromType)

            // The id column has TEXT affinity, so the Long is stored as its decimal text, which
            // the string argument "${bean.id}" matches.
            val cursor = db.query(
                "scriptData", null, "id=?", arrayOf("${bean.id}"), null, null, null
            )

            if (cursor.count > 0) {
                // The schema does not make id unique, so this update changes every row that shares
                // the id.
                db.update("scriptData", values, "id=?", arrayOf("${bean.id}"))
            } else {
                // Nine keys are always put, so the empty nullColumnHack is never needed.
                db.insert("scriptData", "", values)
            }

            cursor.close()
            db.close()
        }

        // Records with fromType "-99" are left out of this list
        fun getScriptData(context: Context?): MutableList<ScriptBean> {

            val temp = mutableListOf<ScriptBean>()

            if (context == null) return temp

            val db = DataSqliteHelper(context).writableDatabase

            // Sorting compares the stored time text, descending.
            val cursor = db.query(
                "scriptData", null, "fromType!=?", arrayOf("-99"), null, null, " time desc"
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndex("id"))
                    val account = cursor.getString(cursor.getColumnIndex("account"))
                    val title = cursor.getString(cursor.getColumnIndex("title"))
                    val textCount = cursor.getString(cursor.getColumnIndex("textCount"))
                    val time = cursor.getString(cursor.getColumnIndex("time"))
                    val duration = cursor.getString(cursor.getColumnIndex("duration"))
                    val path = cursor.getString(cursor.getColumnIndex("path"))
                    val content = cursor.getString(cursor.getColumnIndex("content"))
                    val fromType = cursor.getString(cursor.getColumnIndex("fromType"))
                    // Arguments follow the table's column order, which the ScriptBean constructor
                    // takes positionally.
                    val bean = ScriptBean(
                        id, account, title,
                        textCount, time,
                        duration, path,
                        content, fromType
                    )
                    temp.add(bean)
                }
                cursor.close()
            }

            db.close()

            return temp
        }

        /**
         * When several rows share the id, the first in time-descending order is returned; null
         * when none match.
         */
        fun getScriptData(context: Context, id: Long): ScriptBean? {
            val db = DataSqliteHelper(context).writableDatabase

            val cursor = db.query(
                "scriptData", null, "id=?", arrayOf("$id"), null, null, " time desc"
            )
            var bean: ScriptBean? = null
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndex("id"))
                    val account = cursor.getString(cursor.getColumnIndex("account"))
                    val title = cursor.getString(cursor.getColumnIndex("title"))
                    val textCount = cursor.getString(cursor.getColumnIndex("textCount"))
                    val time = cursor.getString(cursor.getColumnIndex("time"))
                    val duration = cursor.getString(cursor.getColumnIndex("duration"))
                    val path = cursor.getString(cursor.getColumnIndex("path"))
                    val content = cursor.getString(cursor.getColumnIndex("content"))
                    val fromType = cursor.getString(cursor.getColumnIndex("fromType"))
                    bean = ScriptBean(
                        id, account, title,
                        textCount, time,
                        duration, path,
                        content, fromType
                    )
                }
                cursor.close()
                db.close()
            }

            return bean
        }

        /**
         * Looks up only the fromType "-99" rows that the list query skips, matching the exact
         * stored path; null if none match.
         */
        fun getScriptData(context: Context, path: String): ScriptBean? {
            val db = DataSqliteHelper(context).writableDatabase

            val cursor = db.query(
                "scriptData", null, "path=? and fromType=?", arrayOf(path, "-99"), null, null, " time desc"
            )
            var bean: ScriptBean? = null
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndex("id"))
                    val account = cursor.getString(cursor.getColumnIndex("account"))
                    val title = cursor.getString(cursor.getColumnIndex("title"))
                    val textCount = cursor.getString(cursor.getColumnIndex("textCount"))
                    val time = cursor.getString(cursor.getColumnIndex("time"))
                    val duration = cursor.getString(cursor.getColumnIndex("duration"))
                    val storedPath = cursor.getString(cursor.getColumnIndex("path"))
                    val content = cursor.getString(cursor.getColumnIndex("content"))
                    val fromType = cursor.getString(cursor.getColumnIndex("fromType"))
                    bean = ScriptBean(
                        id, account, title,
                        textCount, time,
                        duration, storedPath,
                        content, fromType
                    )
                }
                cursor.close()
                db.close()
            }

            return bean
        }

        /**
         * Returns the list from getScriptData(context), so a renamed "-99" record does not appear
         * in the result.
         */
        fun updateName(context: Context, name: String, id: Long): MutableList<ScriptBean> {
            val db = DataSqliteHelper(context).writableDatabase

            val values = ContentValues()
            values.put("title", name)

            val cursor = db.query(
                "scriptData", null, "id=?", arrayOf("$id"), null, null, null
            )

            // An unknown id skips the update and leaves the table unchanged.
            if (cursor.count > 0 && cursor.moveToFirst()) {
                db.update("scriptData", values, "id=?", arrayOf("$id"))
            }

            cursor.close()
            db.close()

            return getScriptData(context)
        }

        /**
         * Removes the record and its file, then returns the refreshed script list.
         */
        fun del(context: Context, id: Long): MutableList<ScriptBean> {
            val db = DataSqliteHelper(context).writableDatabase

            val cursor = db.query(
                "scriptData", null, "id=?", arrayOf("$id"), null, null, null
            )

            // The path is read before the row is deleted, because it cannot be queried afterwards.
            if (cursor.moveToFirst()) {
                val path = cursor.getString(cursor.getColumnIndex("path"))
                Utils.delFile(path)
            }

            // Runs whether or not a row was found; an unknown id deletes zero rows.
            db.delete("scriptData", "id=?", arrayOf("$id"))

            cursor.close()
            db.close()

            return getScriptData(context)
        }

        /**
         * Upsert keyed on name: saving a second recording with the same name replaces the time,
         * duration and path of the existing row.
         */
        fun insertAudio(context: Context, data: AudioBean) {
            val db = DataSqliteHelper(context).writableDatabase

            val values = ContentValues()
            values.put("name", data.name)
            values.put("time", data.time)
            values.put("duration", data.duration)
            values.put("path", data.path)

            val cursor = db.query(
                "audioData", null, "name=?", arrayOf(data.name), null, null, null
            )

            if (cursor.count > 0) {
                db.update("audioData", values, "name=?", arrayOf(data.name))
            } else {
                db.insert("audioData", "", values)
            }

            cursor.close()
            db.close()
        }

        /**
         * Returns audio rows newest first by time text, keeping only those whose file is present
         * on disk.
         */
        fun getAudio(context: Context): MutableList<AudioBean> {
            val temp = mutableListOf<AudioBean>()
            val db = DataSqliteHelper(context).writableDatabase
            val cursor = db.query("audioData", null, null, null, null, null, " time desc")

            if (cursor != null) {
                while (cursor.moveToNext()) {

                    val path = cursor.getString(
                        cursor.getColumnIndexOrThrow("path")
                    )

                    // Skip entries whose audio file is gone
                    val exists = File(path).exists()

                    // Rows whose file is missing are skipped in the result but stay in the table.
                    if (exists) {
                        val name = cursor.getString(
                            cursor.getColumnIndexOrThrow("name")
                        )
                        val time = cursor.getString(
                            cursor.getColumnIndexOrThrow("time")
                        )
                        val duration = cursor.getString(
                            cursor.getColumnIndexOrThrow("duration")
                        )
                        // Reads the same path column again; the value equals path above.
                        val audioPath = cursor.getString(
                            cursor.getColumnIndexOrThrow("path")
                        )
                        temp.add(
                            AudioBean(
                                name, time, duration, audioPath
                            )
                        )
                    }
                }
            }
            cursor?.close()
            db.close()

            return temp
        }
    }
}
