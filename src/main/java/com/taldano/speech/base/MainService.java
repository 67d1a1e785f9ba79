package com.taldano.speech.base;

import com.taldano.speech.bean.MouldBean;
import com.taldano.speech.bean.TiciCourseBean;
import com.zenrolin.jianying.bean.CopywritingBean;
import com.zenrolin.jianying.bean.CopywritingTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainService {

    @POST("web/app/article/u/ticiqiCourseList")
    Observable<TiciCourseBean> getTiciCourse();

    @FormUrlEncoded
    @POST("web/app/member/cancelled")
    Observable<BaseResponse> cancelled(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/member/u/validCode")
    Observable<BaseResponse> checkCode(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/member/u/sendCode")
    Observable<BaseResponse> sendCode(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/doc/u/docList")
    Observable<CopywritingBean> getCopywritingList(
            @FieldMap Map<String, String> fields
    );

    @POST("web/app/doc/u/typeList")
    Observable<CopywritingTypeBean> getCopywritingType();

    @FormUrlEncoded
    @POST("web/app/mv/u/urlParse")
    Observable<UrlParseBean> urlParse(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/doc/u/docImgList")
    Observable<MouldBean> getMouldData(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/member/editInfo")
    Observable<BaseResponse> updateUserInfo(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/article/addMessage")
    Observable<BaseResponse> addMessage(
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("web/app/member/logout")
    Observable<BaseResponse> logout(
            @FieldMap Map<String, String> fields
    );
}
