/*
 * Shows the quiz categories as a list of tiles, built from the JSON category list saved in shared
 * preferences. setCategoryList must run before rows are drawn: it parses the JSON into parseList
 * and builds one CategoryItem per entry in the same order, so a position indexes both lists alike.
 * Each tile shows a localized name, an icon chosen by category id and a marker when the category
 * appears in the comma-separated played list. Tapping a tile records the category and opens
 * QuestionActivity.
 */
package net.zalralia.goethe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.zalralia.goethe.R;
import net.zalralia.goethe.activity.QuestionActivity;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.CategoryItem;
import net.zalralia.library.utils.SharedPrefs;

public class CategoryAdapter extends BaseAdapter {

    private static final String TAG = "CategoryAdapter";
    private static final boolean LOGV = false;
    private static final boolean LOGD = false;
    private static final boolean ENABLE_LOG = true;

    private Activity mActivity;
    private Context mContext;
    private ArrayList<CategoryItem> categoryList;
    /**
     * Parsed Category entries in the same order as categoryList; getView reads the English name
     * from here, and that name drives both the click and the played marker.
     */
    private Category[] parseList = null;
    /**
     * A single holder field that every getView call reassigns, so it only refers to the row being
     * bound at that moment.
     */
    CategoryHolder holder = null;


    public CategoryAdapter(Activity activity) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        categoryList = new ArrayList<CategoryItem>();
    }

    public void setCategoryList() {
        String categoriesStr = SharedPrefs.getPreferenceString(mContext, "categoryList", null);
        if (categoriesStr != null) {
            Gson gson = new Gson();
            parseList = gson.fromJson(categoriesStr, Category[].class);
        }
        // With no saved JSON, or JSON that parses to null, the list stays empty and getCount
        // returns 0.
        if (parseList == null) {
            return;
        }
        // Items are appended without clearing categoryList, so each call adds another full set of
        // rows.
        for (int i = 0; i < parseList.length; i++) {
            CategoryItem item = new CategoryItem();
            if (SharedPrefs.getPreferenceString(mContext, "locale", "en").equals("en")) {
                item.setCategoryName(parseList[i].getName());
            } else {
                item.setCategoryName(parseList[i].getNameDE());
            }

            // Ids 1 to 10 map to the icon selectors; any other id leaves the item's image id
            // unset.
            switch (parseList[i].getId()) {
                case 1:
                    item.setImageId(R.drawable.cat01_selector);
                    break;
                case 2:
                    item.setImageId(R.drawable.cat02_selector);
                    break;
                case 3:
                    item.setImageId(R.drawable.cat03_selector);
                    break;
                case 4:
                    item.setImageId(R.drawable.cat04_selector);
                    break;
                case 5:
                    item.setImageId(R.drawable.cat05_selector);
                    break;
                case 6:
                    item.setImageId(R.drawable.cat06_selector);
                    break;
                case 7:
                    item.setImageId(R.drawable.cat07_selector);
                    break;
                case 8:
                    item.setImageId(R.drawable.cat08_selector);
                    break;
                case 9:
                    item.setImageId(R.drawable.cat09_selector);
                    break;
                case 10:
                    item.setImageId(R.drawable.cat10_selector);
                    break;
            }
            categoryList.add(item);
        }

    }

    public int getCount() {
        return categoryList.size();
    }

    public CategoryItem getItem(int position) {
        return categoryList.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0; no stable ids are provided.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            v = mActivity.getLayoutInflater().inflate(R.layout.item_category, parent, false);
            holder = new CategoryHolder();
            holder.categoryName = (TextView) v.findViewById(R.id.categoryNameTV);
            holder.categoryImage = (ImageView) v.findViewById(R.id.categoryImView);
            holder.categoryPlayState = (ImageView) v.findViewById(R.id.played_state_imView);
            holder.mView = v;
            v.setTag(holder);
        } else {
            holder = (CategoryHolder) v.getTag();
        }

        // A new listener is attached on each bind so that a recycled row opens the category at its
        // current position, not the one it was first built for.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The English name is used even when the tile shows the German one, so the value
                // passed on does not depend on the locale.
                ProductConfig.selectedCategory = parseList[position].getName();
                Intent intent = new Intent(mActivity, QuestionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("selectedCategory", ProductConfig.selectedCategory);
                mActivity.startActivity(intent);
            }
        });

        // The typeface is loaded from assets again on every bind.
        Typeface tf_bold = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Verdana Bold.ttf");
        final CategoryItem item = getItem(position);

        // Only the exact English label Transportation is split with a hyphen and a line break;
        // other names are shown as stored.
        if (item.getCategoryName().equals("Transportation")) {
            holder.categoryName.setText("Transport-\nation");
        } else {
            holder.categoryName.setText(item.getCategoryName());
        }

        // The lookup uses the English name, so it only matches when wasPlayedCategories stores
        // English names.
        setCategoryState(parseList[position].getName(), holder.categoryPlayState);

        holder.categoryName.setTypeface(tf_bold);
        holder.categoryImage.setImageResource(item.getImageId());

        return v;
    }

    private boolean isInPlayedList(String name) {
        String strPlayedCategories = "";
        strPlayedCategories = SharedPrefs.getPreferenceString(mContext, "wasPlayedCategories", "");
        boolean isFound = false;

        String delims = ",";
        // Example: a stored value of Food,Sports splits into Food and Sports, so Sports matches
        // and Sport does not; the empty default splits into one empty string, which matches only
        // an empty name.
        String[] playedList = strPlayedCategories.split(delims);

        for (int i=0; i<playedList.length; i++){
            if(name.equals(playedList[i])){
                isFound = true;
                break;
            }
        }

        return isFound;
    }

    private void setCategoryState(String cateName, ImageView imageViewState) {
        // INVISIBLE rather than GONE keeps the marker's space in the layout.
        if (isInPlayedList(cateName)) {
            imageViewState.setVisibility(View.VISIBLE);
        } else {
            imageViewState.setVisibility(View.INVISIBLE);
        }
    }

    private class CategoryHolder {
        public View mView;
        public TextView categoryName;
        public ImageView categoryImage;
        public ImageView categoryPlayState;
    }


}
