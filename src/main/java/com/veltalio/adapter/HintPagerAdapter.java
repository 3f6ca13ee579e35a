/*
 * Supplies a fixed three-page hint pager, each page a HintFragment built from a header string and
 * a detail string taken from resources. The constructor fills the static hintsList and freezes the
 * page count from its size, and getItem reads the same list by position. Because the list is
 * static, building another adapter clears and refills it for every instance. Each refill adds the
 * same three entries.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltalio.dialog.HintFragment;
import com.veltalio.postaplan.R;

import java.util.ArrayList;
import java.util.List;

public class HintPagerAdapter extends FragmentPagerAdapter {

    /**
     * Shared by all instances. initHints clears it first, so repeated construction never grows it
     * past three entries.
     */
    private static List<Hints> hintsList = new ArrayList<>();
    private int PAGE_COUNT = 0;
    private final Context context;

    public HintPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        initHints();
        // Read right after initHints, so the count is 3.
        PAGE_COUNT = hintsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it needs a new fragment for a position; valid
        // positions run from 0 to 2.
        return HintFragment.newInstance(hintsList.get(position).getHeader(),hintsList.get(position).getDetail());
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    private void initHints() {
        hintsList.clear();
        hintsList.add(new Hints(context.getString(R.string.welcome), context.getString(R.string.welcome_string)));
        hintsList.add(new Hints(context.getString(R.string.planes), context.getString(R.string.planes_string)));
        hintsList.add(new Hints(context.getString(R.string.go_out), context.getString(R.string.go_out_string)));
    }

    private static class Hints {
        private String header;
        private String detail;

        Hints(String header, String detail) {
            this.header = header;
            this.detail = detail;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        String getDetail() {
            return detail;
        }
    }

}
