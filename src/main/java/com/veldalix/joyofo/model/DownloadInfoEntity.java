/*
 * Holds a download-info response: two integer counts and a list of score records. The element type
 * is borrowed from CollectionScoreEntity, so any change to that nested record also changes how
 * download_list is parsed here.
 */
package com.veldalix.joyofo.model;

import java.util.List;

public class DownloadInfoEntity extends NormalResult{

    private int total_num;
    private int used_num;
    private List<CollectionScoreEntity.ScoreListDTO> download_list;

    public List<CollectionScoreEntity.ScoreListDTO> getDownload_list() {
        return download_list;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getUsed_num() {
        return used_num;
    }

    public void setDownload_list(List<CollectionScoreEntity.ScoreListDTO> download_list) {
        this.download_list = download_list;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setUsed_num(int used_num) {
        this.used_num = used_num;
    }
}
