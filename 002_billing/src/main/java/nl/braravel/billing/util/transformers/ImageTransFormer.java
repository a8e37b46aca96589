package nl.braravel.billing.util.transformers;

public class ImageTransFormer {
}
