/*
 * Sends a GET fetch through the given Request, with params and the flag as useCache, and reports
 * failures instead of throwing, except cancellation.
 */
package com.prirero.android.fragments

import o.ErrorReporter
import o.Request
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadMoreLoad(description: Request,url:String,params:Map<String, Any>,responseHeaders:Boolean){
       try{
           // the third parameter is left at its default value
           description.doFetch("GET",url,params = params,headers = emptyMap(),useCache = responseHeaders);
       }catch(e:CancellationException){
           // Rethrown so coroutine cancellation still propagates; otherwise the generic Exception
           // catch below would swallow it.
           throw e;
       }catch(e:Exception){
           ErrorReporter.report(e);
       }
}
