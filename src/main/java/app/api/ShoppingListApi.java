/*
 * Declares Retrofit suspend calls on the shopping list. They read and clear the list, set an
 * item's name, change one item's state, list net supermarkets, build share text and fetch the list
 * formatted for a provider. The formatted call returns a Gson JsonObject instead of a typed DTO,
 * so the caller reads its fields itself. Provider and item IDs are numbers placed unescaped in the
 * path. Adding or renaming an item is a POST to the list root, while a state change is a PUT to
 * that item's own path.
 */
package app.api;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.shopping.GetNetSupermarketsDto;
import tv.every.delishkitchen.core.model.shopping.GetShoppingItemShareTextDto;
import tv.every.delishkitchen.core.model.shopping.GetShoppingListDto;
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemName;
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemState;

public interface ShoppingListApi {

    /**
     * 買い物リスト取得
     *
     * [GET] /2.0/shopping_list
     */
    @GET("/2.0/shopping_list")
    Object getShoppingList(Continuation<? super GetShoppingListDto> continuation);

    /**
     * 買い物リスト削除
     *
     * [DELETE] /2.0/shopping_list
     */
    @DELETE("/2.0/shopping_list")
    Object clearShoppingList(Continuation<? super Empty> continuation);

    /**
     * 買い物リストのフォーマット取得
     *
     * [GET] /2.0/shopping_list/fmt/{provider}
     */
    @GET("/2.0/shopping_list/fmt/{provider}")
    Object getShoppingListFormatted(@Path(encoded = true, value = "provider") int provider, Continuation<? super JsonObject> continuation);

    /**
     * 買い物リストの商品名の登録/変更
     *
     * [POST] /2.0/shopping_list
     */
    @POST("/2.0/shopping_list")
    Object updateShoppingItemName(@Body PutShoppingItemName putShoppingItemName, Continuation<? super Empty> continuation);

    /**
     * ネットスーパー一覧取得
     *
     * [GET] /2.0/shopping_list/net_supermarkets
     */
    @GET("/2.0/shopping_list/net_supermarkets")
    Object getNetSupermarkets(Continuation<? super GetNetSupermarketsDto> continuation);

    /**
     * 買い物リスト全体共有（テキストの作成）
     *
     * [GET] /2.0/shopping_list/share_text
     */
    @GET("/2.0/shopping_list/share_text")
    Object getShoppingItemShareText(Continuation<? super GetShoppingItemShareTextDto> continuation);

    /**
     * 買い物リストの状態更新
     *
     * [PUT] /2.0/shopping_list/{shopping_list_id}
     */
    @PUT("/2.0/shopping_list/{shopping_list_id}")
    Object updateShoppingItemState(@Path(encoded = true, value = "shopping_list_id") long shoppingListId, @Body PutShoppingItemState putShoppingItemState, Continuation<? super Empty> continuation);
}
