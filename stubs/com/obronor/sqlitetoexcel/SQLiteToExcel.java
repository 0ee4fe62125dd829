// Stand-in for the SQLiteToExcel library: runs the given query on a SQLite file and writes the rows to an .xls sheet (Apache POI).
package com.obronor.sqlitetoexcel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SQLiteToExcel {

    public static class Builder {
        private final Context context;
        private String[] tables = new String[0];
        private String sql;
        private String dataBase;
        private String outputPath;
        private String outputFileName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTables(String... tables) {
            this.tables = tables;
            return this;
        }

        public Builder setSQL(String sql) {
            this.sql = sql;
            return this;
        }

        public Builder setDataBase(String dataBase) {
            this.dataBase = dataBase;
            return this;
        }

        public Builder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public Builder setOutputFileName(String outputFileName) {
            this.outputFileName = outputFileName;
            return this;
        }

        /**
         * Writes one sheet, named after the first table, holding the query's column names and rows;
         * returns the path of the file written.
         */
        public String start() throws IOException {
            // Only the setSQL query is exported, into one sheet named after the first table; the
            // library itself can also export each table given to setTables in full when no query
            // is set, which this stub cannot.
            File out = new File(outputPath, outputFileName);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            SQLiteDatabase db = SQLiteDatabase.openDatabase(dataBase, null, SQLiteDatabase.OPEN_READONLY);
            try (HSSFWorkbook workbook = new HSSFWorkbook();
                 Cursor cursor = db.rawQuery(sql, null)) {
                Sheet sheet = workbook.createSheet(tables.length > 0 ? tables[0] : "Sheet1");
                Row header = sheet.createRow(0);
                String[] columns = cursor.getColumnNames();
                for (int i = 0; i < columns.length; i++) {
                    header.createCell(i).setCellValue(columns[i]);
                }
                int r = 1;
                while (cursor.moveToNext()) {
                    Row row = sheet.createRow(r++);
                    for (int i = 0; i < columns.length; i++) {
                        String value = cursor.getString(i);
                        row.createCell(i).setCellValue(value == null ? "" : value);
                    }
                }
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    workbook.write(stream);
                }
            } finally {
                db.close();
            }
            return out.getAbsolutePath();
        }
    }
}
