/*
 * Fills SearchActivity's three view fields by looking up their ids under source when constructed.
 * findRequiredViewAsType throws if a view is missing or has another type, and names the field in
 * the error. unbind does nothing.
 */
package dorvidor.app.pureweather.module.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velrimex.app.widget.LoadingWrapLayout;
import com.velrimex.app.widget.PureSearchBar;

public class SearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", PureSearchBar.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, dorvidor.app.pureweather.R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
        target.mLoadingWrapLayout = Utils.findRequiredViewAsType(source, dorvidor.app.pureweather.R.id.loading_wrap_layout, "field 'mLoadingWrapLayout'", LoadingWrapLayout.class);
    }

    @Override
    public void unbind() {
        // The bound views are left on the target.
    }

}
