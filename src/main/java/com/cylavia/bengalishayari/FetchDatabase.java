/*
 * Opens a SQLite database bundled with the app through SQLiteAssetHelper and lists the DESCRIPTION
 * text of the PRODUCTS rows whose TYPE_ID equals a given category number. ListActivity and
 * ShayariActivity each call getPoses from a background task and keep the returned list.
 */
package com.cylavia.bengalishayari;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class FetchDatabase extends SQLiteAssetHelper {

        private static final String DATABASE_NAME="only.db";
        private static final String NAME="DESCRIPTION";
        private static final String ID="TYPE_ID";
        private static final int DATABASE_VERSION=1;

        public FetchDatabase(Context context)
        {
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
        }

        public ArrayList<FetchMenuClass> getPoses(int typeId)
        {
            SQLiteDatabase db=this.getWritableDatabase();
            String[] columns={NAME,ID};
            // typeId is an int, so the clause reads for example TYPE_ID=3; a number with no
            // matching rows gives an empty list.
            String selection=ID+"="+typeId;
            Cursor cursor=db.query("PRODUCTS",columns,selection,null,null,null,null);
            ArrayList<FetchMenuClass> arrayList=new ArrayList<>();
            while(cursor.moveToNext())
            {
                FetchMenuClass fetchMenuClass=new FetchMenuClass();
                fetchMenuClass.setName(cursor.getString(cursor.getColumnIndex(NAME)));

                arrayList.add(fetchMenuClass);
            }
            cursor.close();
            return arrayList;
        }

}
