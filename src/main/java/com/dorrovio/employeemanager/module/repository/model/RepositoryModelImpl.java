/*
 * Gives the search screen one static call that posts the search text under the key "search" to
 * searchKnowledge, with no instance state.
 */
package com.dorrovio.employeemanager.module.repository.model;

import com.dorrovio.employeemanager.module.repository.contract.RepositoryView;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchKnowledgeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;

import io.reactivex.Observable;

public class RepositoryModelImpl implements RepositoryView {
    //搜索知识和考试
    public static Observable<SearchKnowledgeBean> searchKnowledge(String search) {
        // The RxJava 2 observable is returned with no schedulers, so the caller chooses the
        // threads.
        return ApiClient.createService(ApiService.class).searchKnowledge(NetUtils.createRequestBody("search", search));
    }
}
