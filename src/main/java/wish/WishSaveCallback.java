/*
 * Two-outcome listener for server wish save and update requests.
 */
package wish;

public interface WishSaveCallback {
    void onSaveWishSuccess();
    void onSaveWishFail();
}
