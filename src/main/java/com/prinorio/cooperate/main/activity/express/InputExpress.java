/*
 * Maps one locally stored scanned parcel to the xUtils table input_express. Its numbered field is
 * the table id, and equality is judged by tracking number alone.
 */
package com.prinorio.cooperate.main.activity.express;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "input_express")
public class InputExpress {
    @Column(name = "_id", isId = true, autoGen = false)
    public int position;
    @Column(name = "express_num")
    public String expressNum;
    @Column(name = "express_company")
    public String expressCompany;
    @Column(name = "receiver_phone")
    public String receiverPhone;
    @Column(name = "receiver_name")
    public String receiverName;

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof String) {
                // Comparing against a String lets a raw scanned code be matched directly against a
                // stored parcel.
                return obj.equals(expressNum);
            } else if (obj instanceof InputExpress) {
                // Two parcels with null tracking numbers count as equal; a null number never
                // equals a non-null one.
                return expressNum != null ? expressNum.equals(((InputExpress) obj).expressNum)
                        : ((InputExpress) obj).expressNum == null;
            }
        }
        return super.equals(obj);
    }
}
