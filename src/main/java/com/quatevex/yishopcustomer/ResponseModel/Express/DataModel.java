/*
 * Holds the express field as a typed List of ExpressModel entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

import java.util.List;

public class DataModel {
    public List<ExpressModel> express;
}
