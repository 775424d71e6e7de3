/*
 * Fetches one book's detail through ApiClient and passes the outcome to the attached
 * BookDetailCallback as a success flag, an error text and an entity.
 */
package app.presenter;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base.BasePresenter;
import app.callback.BookDetailCallback;

import com.veldalix.joyofo.model.BookDetailEntity;

public class BookPresenter extends BasePresenter<BookDetailCallback> {

    public BookPresenter(BookDetailCallback view) {
        super(view);
    }

    public void loadBookDetail(int bookId) {
        ApiClient.getBookDetail(bookId, new ApiCallback<BookDetailEntity>() {
            @Override
            public void onFailure(String error) {
                // The view is read when the callback runs, so a result that arrives while view is
                // null is dropped and causes no null dereference.
                if (view != null) {
                    view.onBookDetail(false, error, null);
                }
            }

            @Override
            public void onSuccess(BookDetailEntity result) {
                if (view != null) {
                    view.onBookDetail(true, null, result);
                }
            }
        });
    }
}
