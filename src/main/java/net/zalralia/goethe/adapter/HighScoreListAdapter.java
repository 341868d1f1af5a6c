/*
 * Shows category names with their high scores in a list. It is backed by its own ArrayList rather
 * than the ArrayAdapter's storage, which is why getItem and getCount are overridden. updateList
 * swaps in a copy of the given list but does not refresh the view, so callers follow it with
 * notifyDataSetChanged.
 */
package net.zalralia.goethe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.zalralia.goethe.R;
import net.zalralia.goethe.model.HighScoreItem;

public class HighScoreListAdapter extends ArrayAdapter<HighScoreItem> {

    private HighScoreHolder mHolder;
    private Context mContext;
    private ArrayList<HighScoreItem> mHighScoreList;

    public HighScoreListAdapter(Context context) {
        // Resource id 0 is never used for inflation, because getView inflates each row itself.
        super(context, 0);
        this.mContext = context;
        mHighScoreList = new ArrayList<HighScoreItem>();
    }



    public void updateList(ArrayList<HighScoreItem> highScoreList){
        // The old list is emptied before the reference is replaced, which also empties any list
        // that getHighScoreList returned earlier; the new list is a shallow copy, so later adds or
        // removes on the caller's list do not show here.
        this.mHighScoreList.clear();
        this.mHighScoreList = (ArrayList<HighScoreItem>) highScoreList.clone();
    }

    @Override
    public HighScoreItem getItem(int position) {
        try {
            if (mHighScoreList.size() > 0) {
                return mHighScoreList.get(position);
            } else
                return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        try {
            if (mHighScoreList.size() > 0) {
                return mHighScoreList.size();
            } else
                return 0;
        } catch (NullPointerException e) {
            return 0;
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_highscore, null);
            mHolder = new HighScoreHolder();

            mHolder.categoryTV = (TextView) v.findViewById(R.id.categoryTV);
            mHolder.highScoreTv = (TextView) v.findViewById(R.id.highScoreTV);
            mHolder.mView = v;

            v.setTag(mHolder);

        } else {
            mHolder = (HighScoreHolder) v.getTag();

        }

        // mHolder must be set above before this call, since setItemDetail writes through it.
        setItemDetail(getItem(position), position);

        return v;
    }

    public ArrayList<HighScoreItem> getHighScoreList() {
        return this.mHighScoreList;
    }

    private void setItemDetail(HighScoreItem item, final int position) {
        mHolder.categoryTV.setText(item.getCategory());
        // Appending to an empty string turns the score into a string, so setText receives text.
        mHolder.highScoreTv.setText(item.getScore()+"");
    }




    public class HighScoreHolder {
        public View mView;
        public TextView categoryTV;
        public TextView highScoreTv;

    }

}
