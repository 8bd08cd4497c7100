/*
 * Carries a batch of handheld-captured assets for import: header data, batch ids, custom field
 * names, counts and asset lists. Validate checks it with a new Validator on each call and returns
 * the ValidationResult rather than throwing.
 */
package com.valtarex.sync;

import br.com.fluentvalidator.AbstractValidator;
import br.com.fluentvalidator.context.ValidationResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class inv_ImportCapturedAssets implements Serializable {

    private static final long serialVersionUID = 1L;
    //header
    public String UserRowId;
    public String HandheldName;
    public String HHAssetId;
    public long Status;
    public Date CapturedDate;
    public Long PrinterId;
    public Integer registerType;

    //id
    public long batchId;
    public long hHID;

    public String field1Name;
    public String field2Name;
    public String field3Name;

    //statisic
    public long totalExpected;
    public long totalCapturedAssets;
    public long totalImported;

    public List<inv_HandheldCapturedAsset> HHAssets;
    public List<inv_HandheldCapturedAsset> PendingAssets;
    public Byte Type;

    public ValidationResult Validate() {
        Validator validator = new Validator();
        return validator.validate(this);
    }

    class Validator extends AbstractValidator<inv_ImportCapturedAssets> {
        @Override
        public void rules() {
            // HHAssetId must be non-null and non-empty; neither rule sets a message.
            ruleFor(user -> user.HHAssetId)
                    .must(a -> {
                        return Objects.nonNull(a) && !a.isEmpty();
                    });

            // Only null fails, so an empty HHAssets list passes.
            ruleFor(user -> user.HHAssets)
                    .must(a -> {
                        return Objects.nonNull(a);
                    });
        }
    }
}
