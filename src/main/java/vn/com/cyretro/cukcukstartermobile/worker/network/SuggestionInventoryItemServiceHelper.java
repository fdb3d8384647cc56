package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.ChoseSuggestInventoryItemServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SuggestInventoryItemServiceResult;

/**
 * Contract for the suggestion service, and both methods return cold Observables from Retrofit.
 */
public interface SuggestionInventoryItemServiceHelper {

    /**
     * danh gợi ý mặt hàng
     * @param keyWord
     */
    Observable<SuggestInventoryItemServiceResult> suggestionInventoryItem(String keyWord);

    /**
     * lấy mặt hàng được chọn
     * @param keyword
     */
    Observable<ChoseSuggestInventoryItemServiceResult> choseSuggestionInventoryItem(String keyword,String orderBy);
}
