/*
 * Binds qib_add as a TextView, plus fl_feed and rv, into NoteFragment's fields by id. A missing or
 * wrongly typed view throws with the quoted field name, and unbind clears nothing.
 */
package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jinavb.com.rzolkwhudy.R;

public class NoteFragment_ViewBinding implements Unbinder {

    @UiThread
    public NoteFragment_ViewBinding(NoteFragment target, View source) {



        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", TextView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);


    }

    @Override
    public void unbind() {

    }
}
