/*
 * Shows every entry of one category in a list and opens a dialog for reading them one at a time.
 * onCreate reads the category number and title from the launching intent, then a background Task
 * fetches rows through FetchDatabase. Its onPostExecute calls addMenuItems, which copies the rows
 * into mRecyclerViewItems and hands their texts to ListAdapter. Tapping a row opens a dialog whose
 * next, back, copy and share buttons act on mRecyclerViewItems through the shared index count2.
 * Entries are stored as HTML and rendered with Html.fromHtml wherever they are shown.
 */
package com.cylavia.bengalishayari;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends AppCompatActivity{

    private FetchDatabase myDatabase;
    /**
     * Holds the FetchMenuClass rows as Object, so every read casts back; it is filled only in
     * addMenuItems, after the load.
     */
    private List<Object> mRecyclerViewItems;
    ArrayList<FetchMenuClass> posesArrayList;
    ListView listView;
    String shayariname;
    /**
     * Row display texts for ListAdapter, built in the same order as mRecyclerViewItems.
     */
    String[] array;
    int shayaricat;
    int count;
    /**
     * Index of the entry shown in the open dialog; each row tap resets it to that row, and the
     * dialog's next and back buttons move it.
     */
    int count2=0;
    private AdView mAdView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        listView=findViewById(R.id.listview);
        mRecyclerViewItems=new ArrayList<>();
        myDatabase=new FetchDatabase(ListActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        count=1;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent=getIntent();
        // A missing extra falls back to category 1, which also picks that category's row styling
        // in ListAdapter.
        shayaricat=intent.getIntExtra("shayaricat",1);
        shayariname=intent.getStringExtra("shayariname");
        getSupportActionBar().setTitle(shayariname);

        // Runs the query off the UI thread; the list has no adapter, and so no rows to tap, until
        // onPostExecute fills it.
        new Task().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Rect displayRectangle = new Rect();
                Window window = ListActivity.this.getWindow();

                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                AlertDialog.Builder builder=new AlertDialog.Builder(ListActivity.this,R.style.CustomAlertDialog);
                ViewGroup viewGroup=findViewById(android.R.id.content);

                // Passing the content view as parent with attachToRoot false lets the layout's
                // parameters resolve without adding the view to it; the dialog shows it through
                // setView.
                View dialogue= LayoutInflater.from(view.getContext()).inflate(R.layout.customview,viewGroup,false);

                builder.setView(dialogue);
                final AlertDialog alertDialog=builder.create();
                AdView mAdView = dialogue.findViewById(R.id.adView1);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                // A list position is also an index into mRecyclerViewItems, because array was
                // built from it in the same order.
                count2=position;

                final TextView textView=dialogue.findViewById(R.id.shayariview);
                textView.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count2)).getName()));
                final Button b1,b2,b3,b4,b5;
                b1=dialogue.findViewById(R.id.copy);
                b2=dialogue.findViewById(R.id.share);
                b3=dialogue.findViewById(R.id.follow);
                b4=dialogue.findViewById(R.id.next);
                b5=dialogue.findViewById(R.id.back);
                b3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


                b5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back stops at the first entry and does not wrap, so at index 0 a tap
                        // does nothing.
                        if(count2==0)
                        {

                        }
                        else {
                            count2--;
                            textView.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count2)).getName()));
                        }
                    }
                });

                b4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // posesArrayList and mRecyclerViewItems have the same size here; with 5
                        // entries, next at index 4 goes to 0 and at index 2 goes to 3.
                        if (count2>=posesArrayList.size()-1)
                        {
                            // wrap around to the first entry
                            count2=0;
                            textView.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count2)).getName()));
                        }
                        else
                        {
                            count2++;
                            textView.setText(Html.fromHtml(((FetchMenuClass) mRecyclerViewItems.get(count2)).getName()));
                        }
                    }
                });

                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getText returns the rendered text, so the clipboard gets the entry
                        // without its HTML tags.
                        String text = textView.getText().toString();
                        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
                        Context context = getApplicationContext();
                        CharSequence text2 = "copied ";
                        int duration = Toast.LENGTH_LONG;

                        Toast toast = Toast.makeText(context, text2, duration);
                        toast.show();

                    }
                });

                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // ACTION_SEND with type text/plain, shown through a chooser, lets the user
                        // pick any app that accepts shared text; the body is the rendered entry.
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String sbody = textView.getText().toString();
                        String ssub="Subject Here";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ssub);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, sbody);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    }
                });

                alertDialog.show();
            }
        });
    }

    private void addMenuItems() {

        // Called once per load from onPostExecute on the UI thread, so posesArrayList is already
        // assigned; an empty result gives an empty array and an empty list.
        array=new String[posesArrayList.size()];
        for (int i=0;i<posesArrayList.size();i++)
            mRecyclerViewItems.add(posesArrayList.get(i));

        for (int i=0;i<posesArrayList.size();i++)
            array[i]=((FetchMenuClass) mRecyclerViewItems.get(i)).getName();


        // shayaricat is passed so each row takes the category's background and animation.
        ListAdapter adapter=new
                ListAdapter(ListActivity.this,array,shayaricat);
        listView.setAdapter(adapter);

    }


    /**
     * Runs getPoses on a worker thread and addMenuItems on the UI thread, so views are only
     * touched after the query returns.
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
