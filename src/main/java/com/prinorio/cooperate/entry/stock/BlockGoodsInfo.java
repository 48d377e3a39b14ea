/*
 * Carries one stock-taking goods entry, with its ids, block name and stock after counting, all
 * held as text. It extends NResult typed with a list of BlockGoodsInfo, so the class is also the
 * element type of its own result.
 */
package com.prinorio.cooperate.entry.stock;

import com.prinorio.library.request.NResult;

import java.util.List;

/**
 * 盘点商品bean
 */

public class BlockGoodsInfo extends NResult<List<BlockGoodsInfo>> {

    private String afterStock;
    private String id;
    private String smiid;
    private String sgiid;
    private String blockName;

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmiid() {
        return smiid;
    }

    public void setSmiid(String smiid) {
        this.smiid = smiid;
    }

    public String getSgiid() {
        return sgiid;
    }

    public void setSgiid(String sgiid) {
        this.sgiid = sgiid;
    }

    public String getAfterStock() {
        return afterStock;
    }

    public void setAfterStock(String afterStock) {
        this.afterStock = afterStock;
    }
}
