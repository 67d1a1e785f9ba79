/*
 * Declares a Retrofit GET call that emits a TransBean through RxJava.
 */
package com.taldano.speech.base

import com.taldano.speech.bean.TransBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface OtherService{
    /**
     * The caller passes the whole URL, and each map entry becomes a query parameter.
     */
    @GET
    fun baiduTrans(@Url url:String,@QueryMap argMap:MutableMap<String,String>): Observable<TransBean>
}
