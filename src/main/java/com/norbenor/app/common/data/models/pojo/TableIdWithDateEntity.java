/*
 * Pairs a nullable table id with its last update date, as plain public fields.
 */
package com.norbenor.app.common.data.models.pojo;

import java.util.Date;

public class TableIdWithDateEntity {

    public Long tableId;

    public Date lastUpdatedDate;
}
