/*
 * Gson fills the list of ids and titles from the reply's data; a caller finds a document by
 * matching its title and then uses that document's id.
 */
package com.selsaria.lyzwz.data;

import java.util.List;

/** Reply of app/article/u/protocolList: the documents' ids by title. */
public class ProtocolBean extends BaseResponse {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
