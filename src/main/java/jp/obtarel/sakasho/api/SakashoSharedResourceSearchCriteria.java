package jp.obtarel.sakasho.api;

/**
 * What searchResources looks for, built by the game: resources of a type whose value compares
 * with resourceValue by searchOp, one of SakashoSharedResource.SearchOp.
 */
public class SakashoSharedResourceSearchCriteria {
    private final int type;
    private final String resourceValue;
    private final int searchOp;

    public SakashoSharedResourceSearchCriteria(final int type, final String resourceValue, final int searchOp) {
        this.type = type;
        this.resourceValue = resourceValue;
        this.searchOp = searchOp;
    }

    public int getType() {
        return type;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public int getSearchOp() {
        return searchOp;
    }
}
