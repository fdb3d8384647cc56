/*
 * Immutable holder for the text of one title row in a report list.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

/**
 * Dòng tiêu đề trong báo cáo
 */
public class ReportTitleObject {
    private String content;

    public ReportTitleObject(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
