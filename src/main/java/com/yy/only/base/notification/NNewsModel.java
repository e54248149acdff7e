package com.yy.only.base.notification;

import android.view.View;

/**
 * A news notice's model: the rendered news view with its title and picture.
 */
public class NNewsModel extends PushModel {
    public final View view;

    public NNewsModel(View view) {
        this.view = view;
    }
}
