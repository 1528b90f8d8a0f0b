package app.api;

import java.util.List;

import tv.every.delishkitchen.core.model.BaseResponse;
import tv.every.delishkitchen.core.model.article.ArticleDto;
import tv.every.delishkitchen.core.model.article.ArticleOverviewDto;

import ti.f_2;
import ti.s_2;
import ti.t_2;

import fg.d_2;

public interface ArticleApi {
    @f_2("/2.0/articles/{id}")
    Object getArticle(@s_2("id") long id, d_2<? super BaseResponse<ArticleDto>> continuation);

    /**
     * Articles come back as a list of overviews in one BaseResponse, paged by page and per.
     */
    @f_2("/2.0/articles")
    Object getArticles(@t_2("page") int page, @t_2("per") int per, d_2<? super BaseResponse<List<ArticleOverviewDto>>> continuation);
}
