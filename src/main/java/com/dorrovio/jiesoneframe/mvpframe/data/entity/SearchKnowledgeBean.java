package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SearchKnowledgeBean extends MvpDataResponse {
}
