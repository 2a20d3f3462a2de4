/*
 * Supplies HCFInfo entries to a filterable list widget such as an autocomplete field, reading
 * counts and items from allCodes instead of the ArrayAdapter's own storage. originalCodes keeps
 * the full list and allCodes the currently filtered one. StringFilter builds a new matching
 * sublist from originalCodes, and publishResults swaps it into allCodes and redraws.
 */
package com.app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.app.collection.HCFInfo;
import com.app.helper.SettingPreferences;

import java.util.ArrayList;
import java.util.List;

public class CodesArrayAdapter extends ArrayAdapter implements Filterable {
    List<HCFInfo> allCodes;
    List<HCFInfo> originalCodes;
    StringFilter filter;

    public CodesArrayAdapter(Context context, int resource, List<HCFInfo> objects) {
        super(context, resource, objects);
// For a Hindi or Gujarati setting, each record's HCFName is overwritten in place with
// HCFNameInHindi when that is non-empty, so every holder of those objects sees the change; both
// lists then point at the same new list.
if (new SettingPreferences(context).getLanguage().equals("hi") || new SettingPreferences(context).getLanguage().equals("gu")) {
    List<HCFInfo> codes = new ArrayList<>();
    for (HCFInfo hcfInfo : objects) {
        hcfInfo.HCFName = hcfInfo.HCFNameInHindi != null && !hcfInfo.HCFNameInHindi.equals("") ? hcfInfo.HCFNameInHindi : hcfInfo.HCFName;
        codes.add(hcfInfo);
    }
    allCodes = codes;
    originalCodes = codes;
} else {
    this.allCodes = objects;
    originalCodes = objects;
}
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // Returns 0 when size() throws, as it does when allCodes is null.
            count= allCodes.size();
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return allCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return new StringFilter();
    }

    private class StringFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Matching is a lowercase substring test against the name, the code in parentheses,
            // Search and IC_HI joined into one string, so the query "(a1" matches code A1.
            FilterResults results = new FilterResults();
            // The field filters with no text when it holds fewer letters than its threshold, as
            // after the clear icon: no suggestions then.
            if (charSequence == null) {
                return results;
            }
            String qu = charSequence.toString().toLowerCase();
            List<HCFInfo> orgs = originalCodes;
            int count = orgs.size();
            List<HCFInfo> nlist = new ArrayList<HCFInfo>(count);
            HCFInfo filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = orgs.get(i);
                String all = (filterableString.HCFName + " (" + filterableString.HCFCode + ") " + filterableString.Search + " " + filterableString.IC_HI+" ").toLowerCase();
                if (all.contains(qu)) {
                    nlist.add(orgs.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Replaces allCodes only; originalCodes stays whole, so the next query searches the
            // full list again.
            allCodes = (ArrayList<HCFInfo>) results.values;
            notifyDataSetChanged();
        }

    }
}
