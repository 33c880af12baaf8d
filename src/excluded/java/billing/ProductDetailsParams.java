/*
 * Holds one product's details and offer token, copied from a ProductDetailsParamsBuilder with
 * casts that throw if the builder held other types.
 */
package billing;

import data.ProductDetailsParamsBuilder;

public final class ProductDetailsParams {
    public final String offerToken;
    public final ProductDetails productDetails;

    public ProductDetailsParams(ProductDetailsParamsBuilder newProductDetailsParamsBuilder) {
        this.productDetails = (ProductDetails) newProductDetailsParamsBuilder.productDetails;
        this.offerToken = (String) newProductDetailsParamsBuilder.offerToken;
    }
}
