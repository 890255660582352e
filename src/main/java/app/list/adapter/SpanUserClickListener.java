package app.list.adapter;

import android.view.View;

import com.shuyu.textutillib.b.c_2;
import com.shuyu.textutillib.model.UserModel;

class SpanUserClickListener implements c_2 {
    final CollectAdapter owner;

    SpanUserClickListener(CollectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(View view, UserModel userModel) {
    }
}
