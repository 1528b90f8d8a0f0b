package app.api;

import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.popup.GetRichPopupDto;
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState;

import ti.a_2;
import ti.f_2;
import ti.o_2;
import ti.s_2;

import fg.d_2;

public interface RichPopupApi {
    /**
     * The screen string fills a path segment, so its value becomes part of the request path.
     */
    @f_2("/2.0/rich_popups/{screen}")
    Object getRichPopup(@s_2("screen") String screen, d_2<? super GetRichPopupDto> continuation);

    @o_2("/2.0/rich_popups/{id}/actions")
    Object postRichPopupActions(@s_2("id") long id, @a_2 RichPopupActionsState actionsState, d_2<? super Empty> continuation);
}
