/*
 * Receives a book-detail lookup result as a success flag, a tag string and a BookDetailEntity.
 */
package app.callback;

import com.veldalix.joyofo.model.BookDetailEntity;

public interface BookDetailCallback {
    void onBookDetail(Boolean success, String method_tag, BookDetailEntity bookDetailEntity);
}
