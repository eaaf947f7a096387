/*
 * Serializable holder with a single layoutId string, read and written through a plain getter and
 * setter; the id is not checked and may be null.
 */
package ixrano.platform6.api.myWorkbench.dto;

import java.io.Serializable;

/**
 * 工作台布局: one part of a workbench layout, cached by layout id.
 */
public class WorkbenchLayoutModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String layoutId;

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }
}
