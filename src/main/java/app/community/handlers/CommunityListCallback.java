package app.community.handlers;

import com.dradaza.bible.entity.community.CommunityList;
import com.dradaza.bible.ui.community.CommunityFragment;

import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * Stores the fetched community list on the fragment. The page is filled afterwards whether or not
 * the request succeeded.
 */
public class CommunityListCallback extends ResponseHandler<ApiResponse<CommunityList>> {
    public final CommunityFragment fragment;

    public CommunityListCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<CommunityList> response) {
        if (response != null) {
            this.fragment.communityList = response.getData();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This runs after success and failure alike, so fillPage has to handle communityList being
        // null or unchanged.
        this.fragment.fillPage();
    }
}
