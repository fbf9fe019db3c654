/*
 * Binds one City to a search-result row. onCreateViewHolder inflates the row and looks up its
 * three views once, and onBindViewHolder writes every field on each bind because holders are
 * reused for other cities. Clicks come from the ClickableItemViewBinder base class.
 */
package dorvidor.app.pureweather.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.model.City;

import lib.pure.base.list.adapter.binder.ClickableItemViewBinder;

/**
 * One search result: the city's name, its province and city, and a mark on the located city.
 */
public class SearchCityItemViewBinder extends ClickableItemViewBinder<City, SearchCityItemViewBinder.ViewHolder> {

    public final Context context;

    public SearchCityItemViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row its layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_search_city, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull City city) {
        holder.nameTv.setText(city.name);
        // Province and city are joined by one space. Java string concatenation prints a null field
        // as "null".
        holder.infoTv.setText(city.province + " " + city.city);
        // GONE rather than INVISIBLE, so rows for cities that are not located do not keep space
        // for the mark. Setting it on every bind keeps a recycled holder from carrying a stale
        // mark.
        holder.locateTv.setVisibility(city.isLocate ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameTv;

        public final TextView infoTv;

        public final View locateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name);
            infoTv = itemView.findViewById(R.id.info);
            locateTv = itemView.findViewById(R.id.locate);
        }
    }
}
