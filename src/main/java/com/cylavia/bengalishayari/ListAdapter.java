/*
 * Builds the rows of ListActivity's list from an array of HTML entry texts, styling every row by
 * the category number given at construction. getView inflates a row, picks a background drawable
 * and an enter animation from the category, renders the text with Html.fromHtml and starts the
 * animation on the row.
 */
package com.cylavia.bengalishayari;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ListAdapter extends ArrayAdapter<String> {
    /**
     * Held as an Activity for its getLayoutInflater; the constructor casts, so the context passed
     * in must be an Activity.
     */
    private final Activity context;
    private final String[] shayariName;
    private final int shayaricat;

    /**
     * Reassigned on every getView call before use, since each branch of the category chain loads a
     * fresh animation.
     */
    Animation scaleUp;

    /**
     * The array is also handed to ArrayAdapter, which gives the row count; getView reads texts
     * from the same array by position.
     */
    public ListAdapter(Context context,String[] shayariName,int shayaricat) {
        super(context, R.layout.layout_list_adapter, shayariName);
        this.context=(Activity) context;
        this.shayariName=shayariName;
        this.shayaricat=shayaricat;



    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater=this.context.getLayoutInflater();
        // A new row is inflated on every call and the recycled view argument is not used; with a
        // null parent the inflated row itself is returned.
        View rowView=inflater.inflate(R.layout.layout_list_adapter,null,true);
        TextView textView=rowView.findViewById(R.id.shayaritext);
        // Categories 1 to 8 use backgrounds p1 to p8 with animations ia1 to ia8, and 9 to 14 use
        // p9 to p14 with ia1 to ia6; for example, category 11 gets p11 and ia3. Only category 1
        // runs for 300 ms, all others for 200 ms.
        if(shayaricat==1)
        {
            textView.setBackgroundResource(R.drawable.p1);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia1);
            scaleUp.setDuration(300);
        }
        else if (shayaricat==2)
        {
            textView.setBackgroundResource(R.drawable.p2);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia2);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==3)
        {
            textView.setBackgroundResource(R.drawable.p3);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia3);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==4)
        {
            textView.setBackgroundResource(R.drawable.p4);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia4);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==5)
        {
            textView.setBackgroundResource(R.drawable.p5);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia5);
            scaleUp.setDuration(200);
        }

        else if (shayaricat==6)
        {
            textView.setBackgroundResource(R.drawable.p6);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia6);
            scaleUp.setDuration(200);
        }

        else if (shayaricat==7)
        {
            textView.setBackgroundResource(R.drawable.p7);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia7);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==8)
        {
            textView.setBackgroundResource(R.drawable.p8);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia8);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==9)
        {
            textView.setBackgroundResource(R.drawable.p9);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia1);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==10)
        {
            textView.setBackgroundResource(R.drawable.p10);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia2);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==11)
        {
            textView.setBackgroundResource(R.drawable.p11);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia3);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==12)
        {
            textView.setBackgroundResource(R.drawable.p12);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia4);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==13)
        {
            textView.setBackgroundResource(R.drawable.p13);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia5);
            scaleUp.setDuration(200);
        }

        else if (shayaricat==14)
        {
            textView.setBackgroundResource(R.drawable.p14);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia6);
            scaleUp.setDuration(200);
        }

        else if (shayaricat==15)
        {
            // From 15 on the backgrounds repeat: 15 and 16 take p1 and p2, both with ia2, and 17
            // to 19 take p3 to p5 with ia3 to ia5.
            textView.setBackgroundResource(R.drawable.p1);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia2);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==16)
        {
            textView.setBackgroundResource(R.drawable.p2);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia2);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==17)
        {
            textView.setBackgroundResource(R.drawable.p3);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia3);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==18)
        {
            textView.setBackgroundResource(R.drawable.p4);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia4);
            scaleUp.setDuration(200);
        }
        else if (shayaricat==19)
        {
            textView.setBackgroundResource(R.drawable.p5);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia5);
            scaleUp.setDuration(200);
        }
        else {
            textView.setBackgroundResource(R.drawable.p6);
            scaleUp = AnimationUtils.loadAnimation(getContext(),R.anim.ia6);
            scaleUp.setDuration(200);
        }

        // Entries hold HTML markup, so tags are rendered rather than shown as text.
        textView.setText(Html.fromHtml(shayariName[position]));
        // Because getView runs each time a row is needed, the animation plays again whenever a row
        // scrolls back into view.
        rowView.startAnimation(scaleUp);

        return rowView;
    }
}
