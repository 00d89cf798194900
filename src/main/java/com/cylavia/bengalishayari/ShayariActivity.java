/*
 * Shows one entry of a category at a time, starting at the position passed in the launching
 * intent, with buttons to step forward and back, copy and share. Initialization binds the views
 * and creates the list and database helper, onCreate reads the intent extras and sets the
 * listeners, then a background Task loads the category's rows. Its onPostExecute calls
 * addMenuItems, which fills mRecyclerViewItems and shows the entry at count; next and back then
 * move count through that list.
 */
package com.cylavia.bengalishayari;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ShayariActivity extends AppCompatActivity {
    Button Bback,Bnext,Bcopy,Bshare,Bfollow;
    TextView Tshayariview;
    ArrayList<FetchMenuClass> posesArrayList;
    /**
     * FetchMenuClass rows stored as Object, so each read casts back; Initialization creates it
     * empty.
     */
    private List<Object> mRecyclerViewItems;
    private FetchDatabase myDatabase;
    /**
     * Index of the entry on screen, shared by next, back and addMenuItems.
     */
    int count;
    String shayariname;
    int shayaricat;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before the listeners below, which would otherwise be set on null buttons, and
        // before the Task, which uses myDatabase and mRecyclerViewItems.
        Initialization();
        Intent intent=getIntent();
        // A missing category extra falls back to category 1.
        shayaricat=intent.getIntExtra("shayaricat",1);
        shayariname=intent.getStringExtra("shayariname");
        // A missing position extra starts at the first entry.
        count=intent.getIntExtra("position",0);
        getSupportActionBar().setTitle(shayariname);
        Bfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Bback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        Bcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clipboard gets the rendered text, without the entry's HTML tags.
                String text = Tshayariview.getText().toString();
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
                Context context = getApplicationContext();
                CharSequence text2 = "copied ";
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text2, duration);
                toast.show();

            }
        });
        Bshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with type text/plain opens a chooser of apps that accept shared
                // text, with the rendered entry as body.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String sbody = Tshayariview.getText().toString();
                String ssub="Subject Here";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ssub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sbody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        Bnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Starts the load after the listeners are set. mRecyclerViewItems stays empty until the
        // load finishes, and next and back do nothing before then.
        new Task().execute();

    }

    public void next()
    {

        // Before the load has filled the list there is nothing to step to.
        if (mRecyclerViewItems.isEmpty())
            return;
        // At the last index this wraps to 0.
        if (count>=posesArrayList.size()-1)
        {
            // wrap around to the first entry
            count=0;
            // Reaching here means addMenuItems has run, so posesArrayList is assigned and as long
            // as mRecyclerViewItems; with 4 entries, count 3 wraps to 0 while count 1 would step
            // to 2.
            Tshayariview.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count)).getName()));
        }
        else
        {
            count++;
            Tshayariview.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count)).getName()));
        }
    }

    public void back()
    {

        // Back does nothing at the first entry, or before the load has filled the list; it does not
        // wrap.
        if(count==0 || mRecyclerViewItems.isEmpty())
        {

        }
        else {
            // With count at 2, back shows the entry at index 1.
            count--;
            Tshayariview.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count)).getName()));
        }
    }

    public void Initialization()
    {
        Tshayariview=findViewById(R.id.shayariview);
        Bback=findViewById(R.id.back);
        Bnext=findViewById(R.id.next);
        Bcopy=findViewById(R.id.copy);
        Bshare=findViewById(R.id.share);
        Bfollow=findViewById(R.id.follow);
        mRecyclerViewItems=new ArrayList<>();
        myDatabase=new FetchDatabase(ShayariActivity.this);

    }

    /**
     * Requires count to be below the number of loaded rows, since get is called with the position
     * taken from the intent; for 10 rows, positions 0 to 9 are valid.
     */
    private void addMenuItems() {
        for (int i=0;i<posesArrayList.size();i++)
            mRecyclerViewItems.add(posesArrayList.get(i));

        Tshayariview.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count)).getName()));

    }


    /**
     * getPoses runs on a worker thread and addMenuItems on the UI thread, so views are only
     * touched once the rows are in.
     */
    private class Task extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // do your background work here
            posesArrayList=myDatabase.getPoses(shayaricat);

            return null;
        }

        @Override
        protected void onPreExecute() {
            // code runs in UI thread before background work
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // this code runs in UI thread when background work is finished
            super.onPostExecute(result);
            addMenuItems();

        }
    }
}
