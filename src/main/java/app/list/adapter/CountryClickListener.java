package app.list.adapter;

import android.view.View;

import app.activity.ActivityStack;

import com.garvavio.mobile.bean.Country;
import com.garvavio.mobile.ui.activity.CountryActivity;

/**
 * Opens CountryActivity for this country's Name and id from the top activity on ActivityStack, for
 * the adapter's sport.
 */
class CountryClickListener implements View.OnClickListener {
    final Country country;
    final GameGridAdapter owner;

    CountryClickListener(GameGridAdapter owner, Country country) {
        this.owner = owner;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        CountryActivity.start(ActivityStack.getInstance().getTopActivity(), country.Name, country.id, owner.type);
    }
}
