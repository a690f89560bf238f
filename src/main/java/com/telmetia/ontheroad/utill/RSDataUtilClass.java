/*
 * Holds three Double scores for a knowledge-base item, for browsing, rating and commenting, each
 * starting at 0.0 rather than null; setters store whatever they are given, null included, and
 * toString renders the object through JsonUtil.
 */
package com.telmetia.ontheroad.utill;

/**
 * 知识库 Utill
 * 每个知识库的评分实体类
 */
public class RSDataUtilClass {

    private Double browseScore = 0.0;
    private Double EvaluateScore = 0.0;
    private Double CommentScore = 0.0;

    public Double getBrowseScore() {
        return browseScore;
    }

    public void setBrowseScore(Double browseScore) {//设置浏览机率
        this.browseScore = browseScore;
    }

    public Double getEvaluateScore() {
        return EvaluateScore;
    }

    public void setEvaluateScore(Double evaluateScore) {//设置评分机率
        EvaluateScore = evaluateScore;
    }

    public Double getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(Double commentScore) {//设置评论机率
        CommentScore = commentScore;
    }
    @Override
    public String toString() {
        return JsonUtil.toJson(this).toString();
    }

}
