/*
 * A GetJsonFromUrlTask that sends cid=<cid> as its form and, instead of the latest-news parser,
 * hands the reply to one of ten tab parsers of the activity, picked by group.
 */
package com.ellevel.sn;

/**
 * Loads one category feed (a POST of cid) and hands it to the parser of its AL group, 3 to 12.
 */
class GetJsonFromUrlTaskTabCategory extends GetJsonFromUrlTask {

    private final int group;

    GetJsonFromUrlTaskTabCategory(ListViewActivity activity, String url, String cid, int method, boolean showProgress, int group) {
        super(activity, url, method, showProgress);
        // Sent only when method is 1, since doInBackground passes form for that method alone.
        this.form = "cid=" + cid;
        this.group = group;
    }

    @Override
    void deliver(String result) {
        // A group outside 3 to 12 matches no case, and the reply is dropped.
        switch (group) {
            case 3: activity.tabnews(result); break;
            case 4: activity.tabnewssuno(result); break;
            case 5: activity.tabnewslok(result); break;
            case 6: activity.tabnewschunav(result); break;
            case 7: activity.tabnewssarkari(result); break;
            case 8: activity.tabnewssapradh(result); break;
            case 9: activity.tabnewsgames(result); break;
            case 10: activity.tabnewsgadgets(result); break;
            case 11: activity.tabnewscountry(result); break;
            case 12: activity.tabnewsmanoranjan(result); break;
        }
    }
}
